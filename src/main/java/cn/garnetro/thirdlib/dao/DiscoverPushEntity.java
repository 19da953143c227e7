/*
 * Carries one pushed content item as a flat set of strings, plus a thumbnail list and a boolean
 * flag, so it can cross Android component boundaries as a Parcelable. Setters fill it field by
 * field after the no-argument constructor. writeToParcel flattens it in a fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR, rebuilds it by reading back in that same
 * sequence. GPushPayloadBean carries lists of these items and rebuilds them through this class's
 * CREATOR.
 */
package cn.garnetro.thirdlib.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DiscoverPushEntity implements Parcelable {
    /**
     * All string fields start as null and stay null unless a setter or the Parcel constructor
     * assigns them; getters return them unchanged, so callers must handle null for any field the
     * sender left out.
     */
    private String id;
    private String majorid;
    private String categoryId;
    private String userId;
    private String userName;
    private String photo;
    private String title;
    private String videoUrl;
    private String videoUrl_gao;
    private String videoUrl_chao;
    private String videoUrl_p;
    private String content;
    private String coverImg;

    private String dyc;
    private String dzc;
    private String scc;
    private String dz;
    private String sc;
    private String dy;
    private String typed;
    private String typex;
    private String playBack;
    private String fxc;
    private String isPush;
    private String name;

    private String yuan_url;
    private String code;
    private String laiyuanUrl;
    private String label;
    private String describe;
    private String vertical;

    private String addTime;

    /**
     * 封面图
     */
    private List<String> thumbnail;

    /**
     * Defaults to true for objects made with the public constructor; only setDiscoverItem or a
     * parcelled byte of 0 turns it false. Unlike the other fields it is written and read first in
     * the Parcel, ahead of id.
     */
    private boolean isDiscoverFragmentItem = true;

    /**
     * 类别
     */
    private String leibie;

    private String baohan;

    /**
     * 来源
     */
    private String laiyuan;

    /**
     * 视频类型
     */
    private String video_type;

    /**
     * 显示时间
     */
    private String display_date;

    /**
     * 播放时长
     */
    private String videoDuration;

    /**
     * 评论数
     */
    private String pinglunshu;

    /**
     * 作者
     */
    private String author;

    /**
     * Leaves every string and the thumbnail list null and the flag true; the setters are the only
     * way to fill such an object.
     */
    public DiscoverPushEntity() {

    }

    public String getAddTime() {
        return addTime;
    }

    public String getAuthor() {
        return author;
    }

    public String getBaohan() {
        return baohan;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDisplay_date() {
        return display_date;
    }

    public String getDy() {
        return dy;
    }

    public String getDyc() {
        return dyc;
    }

    public String getDz() {
        return dz;
    }

    public String getDzc() {
        return dzc;
    }

    public String getFxc() {
        return fxc;
    }

    public String getId() {
        return id;
    }

    public String getIsPush() {
        return isPush;
    }

    public String getLabel() {
        return label;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public String getLaiyuanUrl() {
        return laiyuanUrl;
    }

    public String getLeibie() {
        return leibie;
    }

    public String getMajorid() {
        return majorid;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPinglunshu() {
        return pinglunshu;
    }

    public String getPlayBack() {
        return playBack;
    }

    public String getSc() {
        return sc;
    }

    public String getScc() {
        return scc;
    }

    /**
     * Returns the stored list object itself, so changes a caller makes to it also change this
     * entity and what a later writeToParcel writes.
     */
    public List<String> getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getTyped() {
        return typed;
    }

    public String getTypex() {
        return typex;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVertical() {
        return vertical;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrl_chao() {
        return videoUrl_chao;
    }

    public String getVideoUrl_gao() {
        return videoUrl_gao;
    }

    public String getVideoUrl_p() {
        return videoUrl_p;
    }

    public String getVideo_type() {
        return video_type;
    }

    public String getYuan_url() {
        return yuan_url;
    }

    /**
     * Reads isDiscoverFragmentItem; the accessor pair drops the word Fragment from the field name,
     * so a search by field name will not find these two methods.
     */
    public boolean isDiscoverItem() {
        return isDiscoverFragmentItem;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBaohan(String baohan) {
        this.baohan = baohan;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Writes the same flag that isDiscoverItem reads and that writeToParcel sends as a single
     * byte.
     */
    public void setDiscoverItem(boolean discoverFragmentItem) {
        isDiscoverFragmentItem = discoverFragmentItem;
    }

    public void setDisplay_date(String display_date) {
        this.display_date = display_date;
    }

    public void setDy(String dy) {
        this.dy = dy;
    }

    public void setDyc(String dyc) {
        this.dyc = dyc;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setDzc(String dzc) {
        this.dzc = dzc;
    }

    public void setFxc(String fxc) {
        this.fxc = fxc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public void setLaiyuanUrl(String laiyuanUrl) {
        this.laiyuanUrl = laiyuanUrl;
    }

    public void setLeibie(String leibie) {
        this.leibie = leibie;
    }

    public void setMajorid(String majorid) {
        this.majorid = majorid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPinglunshu(String pinglunshu) {
        this.pinglunshu = pinglunshu;
    }

    public void setPlayBack(String playBack) {
        this.playBack = playBack;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setScc(String scc) {
        this.scc = scc;
    }

    /**
     * Stores the caller's list by reference without copying; null is accepted and survives a
     * Parcel round trip as null.
     */
    public void setThumbnail(List<String> thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTyped(String typed) {
        this.typed = typed;
    }

    public void setTypex(String typex) {
        this.typex = typex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVertical(String vertical) {
        this.vertical = vertical;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoUrl_chao(String videoUrl_chao) {
        this.videoUrl_chao = videoUrl_chao;
    }

    public void setVideoUrl_gao(String videoUrl_gao) {
        this.videoUrl_gao = videoUrl_gao;
    }

    public void setVideoUrl_p(String videoUrl_p) {
        this.videoUrl_p = videoUrl_p;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public void setYuan_url(String yuan_url) {
        this.yuan_url = yuan_url;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no CONTENTS_FILE_DESCRIPTOR bit is
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed sequence that the Parcel constructor must mirror exactly,
     * since a Parcel stores values without names; adding, removing or reordering a write here
     * without the same change there shifts every later read onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the boolean as one byte, 1 for true and 0 for false; for example a default item
        // writes 1, which the constructor reads back as 1 != 0, giving true.
        dest.writeByte(this.isDiscoverFragmentItem ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.majorid);
        // userId is written before categoryId, the reverse of their declaration order; the
        // constructor reads them in this written order, so the pair must keep matching there
        // rather than the field list.
        dest.writeString(this.userId);
        dest.writeString(this.categoryId);
        dest.writeString(this.userName);
        dest.writeString(this.photo);
        dest.writeString(this.title);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoUrl_gao);
        dest.writeString(this.videoUrl_chao);
        dest.writeString(this.videoUrl_p);
        dest.writeString(this.content);
        dest.writeString(this.coverImg);
        dest.writeString(this.dyc);
        dest.writeString(this.dzc);
        dest.writeString(this.scc);
        dest.writeString(this.dz);
        dest.writeString(this.sc);
        dest.writeString(this.dy);
        dest.writeString(this.typed);
        dest.writeString(this.typex);
        dest.writeString(this.playBack);
        dest.writeString(this.fxc);
        dest.writeString(this.isPush);
        dest.writeString(this.name);
        dest.writeString(this.yuan_url);
        dest.writeString(this.code);
        dest.writeString(this.laiyuanUrl);
        dest.writeString(this.label);
        dest.writeString(this.describe);
        dest.writeString(this.vertical);
        dest.writeString(this.addTime);
        // writeStringList writes a length followed by each string, or -1 for a null list, so a
        // missing thumbnail list comes back as null rather than empty, and a list of 3 URLs comes
        // back as a new list of 3.
        dest.writeStringList(this.thumbnail);
        dest.writeString(this.leibie);
        dest.writeString(this.baohan);
        dest.writeString(this.laiyuan);
        dest.writeString(this.video_type);
        dest.writeString(this.display_date);
        dest.writeString(this.videoDuration);
        dest.writeString(this.pinglunshu);
        dest.writeString(this.author);
    }

    /**
     * CREATOR calls this to rebuild an entity by reading fields in the exact sequence
     * writeToParcel produced, starting at the Parcel's current position, so it also works when
     * several entities sit back to back in one typed list.
     */
    protected DiscoverPushEntity(Parcel in) {
        // Any nonzero byte counts as true, matching the 1 or 0 written first by writeToParcel.
        this.isDiscoverFragmentItem = in.readByte() != 0;
        this.id = in.readString();
        this.majorid = in.readString();
        this.userId = in.readString();
        this.categoryId = in.readString();
        this.userName = in.readString();
        this.photo = in.readString();
        this.title = in.readString();
        this.videoUrl = in.readString();
        this.videoUrl_gao = in.readString();
        this.videoUrl_chao = in.readString();
        this.videoUrl_p = in.readString();
        this.content = in.readString();
        this.coverImg = in.readString();
        this.dyc = in.readString();
        this.dzc = in.readString();
        this.scc = in.readString();
        this.dz = in.readString();
        this.sc = in.readString();
        this.dy = in.readString();
        this.typed = in.readString();
        this.typex = in.readString();
        this.playBack = in.readString();
        this.fxc = in.readString();
        this.isPush = in.readString();
        this.name = in.readString();
        this.yuan_url = in.readString();
        this.code = in.readString();
        this.laiyuanUrl = in.readString();
        this.label = in.readString();
        this.describe = in.readString();
        this.vertical = in.readString();
        this.addTime = in.readString();
        // createStringArrayList returns a fresh ArrayList built from the parcelled strings, or
        // null when the writer recorded a null list.
        this.thumbnail = in.createStringArrayList();
        this.leibie = in.readString();
        this.baohan = in.readString();
        this.laiyuan = in.readString();
        this.video_type = in.readString();
        this.display_date = in.readString();
        this.videoDuration = in.readString();
        this.pinglunshu = in.readString();
        this.author = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class, and
     * GPushPayloadBean passes it to createTypedArrayList to rebuild its Data list; renaming it or
     * making it non-static breaks both.
     */
    public static final Parcelable.Creator<DiscoverPushEntity> CREATOR = new Parcelable.Creator<DiscoverPushEntity>() {
        @Override
        public DiscoverPushEntity createFromParcel(Parcel source) {
            return new DiscoverPushEntity(source);
        }

        @Override
        public DiscoverPushEntity[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; callers fill it
            // themselves.
            return new DiscoverPushEntity[size];
        }
    };
}
