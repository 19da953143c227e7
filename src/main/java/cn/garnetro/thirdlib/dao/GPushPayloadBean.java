/*
 * Holds one payload record both as a LitePal table row, through the LitePalSupport base and the
 * @Column constraints on its fields, and as a Parcelable that also carries a nested list of
 * DiscoverPushEntity items. writeToParcel and the protected Parcel constructor must keep the same
 * field sequence, and the nested list is rebuilt through DiscoverPushEntity.CREATOR.
 */
package cn.garnetro.thirdlib.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 说明：个推透传内容 bean
 */
public class GPushPayloadBean extends LitePalSupport implements Parcelable {
    /**
     * DataID may be stored as null, while isclick, code, title, msg and time carry a NOT NULL
     * constraint in the table; pid is an int and always has a value.
     */
    @Column(nullable = true)
    private String DataID;
    @Column(nullable = false)
    private int pid;
    @Column(nullable = false)
    private String isclick;
    @Column(nullable = false)
    private String code;
    @Column(nullable = false)
    private String title;//标题
    @Column(nullable = false)
    private String msg;//内容

    @Column(nullable = false)
    private String time;

    @Column
    private String PushType;
    @Column
    private String phone;
    /**
     * Declared unique, so the table holds at most one row per non-null RandID value; a second row
     * with the same value violates the constraint.
     */
    @Column(unique = true)
    private String RandID;
    @Column(nullable = true)
    private String ClientUserID;
    /**
     * 产品id
     */
    @Column(defaultValue = "unknown")
    private String productid;
    @Column
    private String categoryId;

    /**
     * Like productid, the url column is declared in the table with the default text unknown.
     */
    @Column(defaultValue = "unknown")
    private String url;

    /**
     * Holds the nested items; in the Parcel it travels as the final value, after every string
     * field.
     */
    private List<DiscoverPushEntity> Data;

    public GPushPayloadBean() {

    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getClientUserID() {
        return ClientUserID;
    }

    public String getCode() {
        return code;
    }

    public List<DiscoverPushEntity> getData() {
        return Data;
    }

    public String getDataID() {
        return DataID;
    }

    /**
     * getID and setID read and write DataID, not RandID.
     */
    public String getID() {
        return DataID;
    }

    public String getIsclick() {
        return isclick;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public int getPid() {
        return pid;
    }

    public String getProductid() {
        return productid;
    }

    public String getPushType() {
        return PushType;
    }

    public String getRandID() {
        return RandID;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setClientUserID(String clientUserID) {
        ClientUserID = clientUserID;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DiscoverPushEntity> data) {
        Data = data;
    }

    public void setDataID(String DataID) {
        this.DataID = DataID;
    }

    public void setID(String dataID) {
        this.DataID = dataID;
    }

    public void setIsclick(String isclick) {
        this.isclick = isclick;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setPushType(String pushType) {
        PushType = pushType;
    }

    public void setRandID(String randID) {
        RandID = randID;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes pid first and DataID after time, a sequence different from the field
        // declarations; the Parcel constructor reads in this written sequence, so any change to
        // one side must be made on the other.
        dest.writeInt(this.pid);
        dest.writeString(this.isclick);
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeString(this.msg);
        dest.writeString(this.time);
        dest.writeString(this.DataID);
        dest.writeString(this.ClientUserID);
        dest.writeString(this.productid);
        dest.writeString(this.url);
        dest.writeString(this.PushType);
        dest.writeString(this.phone);
        dest.writeString(this.RandID);
        dest.writeString(this.categoryId);
        // writeTypedList writes the list size, or -1 for null, then each item through
        // DiscoverPushEntity.writeToParcel; a null Data list comes back null, and a list of 2
        // items comes back as a new list of 2.
        dest.writeTypedList(this.Data);
    }

    protected GPushPayloadBean(Parcel in) {
        this.pid = in.readInt();
        this.isclick = in.readString();
        this.code = in.readString();
        this.title = in.readString();
        this.msg = in.readString();
        this.time = in.readString();
        this.DataID = in.readString();
        this.ClientUserID = in.readString();
        this.productid = in.readString();
        this.url = in.readString();
        this.PushType = in.readString();
        this.phone = in.readString();
        this.RandID = in.readString();
        this.categoryId = in.readString();
        // createTypedArrayList uses DiscoverPushEntity.CREATOR to rebuild each item, so it reads
        // exactly the bytes those items wrote.
        this.Data = in.createTypedArrayList(DiscoverPushEntity.CREATOR);
    }

    /**
     * Android requires this to unparcel the class; it delegates to the protected constructor.
     */
    public static final Parcelable.Creator<GPushPayloadBean> CREATOR = new Parcelable.Creator<GPushPayloadBean>() {
        @Override
        public GPushPayloadBean createFromParcel(Parcel source) {
            return new GPushPayloadBean(source);
        }

        @Override
        public GPushPayloadBean[] newArray(int size) {
            return new GPushPayloadBean[size];
        }
    };
}
