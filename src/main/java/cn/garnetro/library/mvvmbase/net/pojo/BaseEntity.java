package cn.garnetro.library.mvvmbase.net.pojo;

import java.util.List;

/**
 * Common reply of the server: "result" ("suc", "fail", "replenish" …), "msg", and the items in
 * "rows" or "list".
 */
public class BaseEntity<T> {

    /**
     * Filled by Gson through reflection. Any key absent from the reply stays null, including rows
     * and list.
     */
    private String result;
    private String msg;
    private List<T> rows;
    private List<T> list;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getRows() {
        return rows;
    }

    public List<T> getList() {
        return list;
    }
}
