/*
 * Holds the int code and payload that RxBus.postMessage wraps and observeMessage matches on.
 */
package cn.garnetro.library.mvvmbase.bus.rx;

public class RxBusBaseMessage {

    private int code;
    private Object payload;

    public RxBusBaseMessage() {
    }

    public RxBusBaseMessage(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public Object getPayload() {
        return payload;
    }
}
