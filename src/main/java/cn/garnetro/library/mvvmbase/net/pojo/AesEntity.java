package cn.garnetro.library.mvvmbase.net.pojo;

/**
 * Encrypted reply: the payload travels as the text "d", on the reply itself and on its first row.
 */
public class AesEntity extends BaseEntity<AesEntity.RowsBean> {

    /**
     * Filled by Gson through reflection, so the field name must match the JSON key "d".
     */
    private String d;

    public String getD() {
        return d;
    }

    public static class RowsBean {
        private String d;

        public String getD() {
            return d;
        }
    }
}
