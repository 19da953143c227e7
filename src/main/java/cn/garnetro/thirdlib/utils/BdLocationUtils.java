/*
 * Wraps the Baidu location client behind a builder. Each Builder setter records a value and writes
 * it into one LocationClientOption; build() applies that option to the client and hands the client
 * to a BdLocationUtils instance. Callers then drive the client through start(), requestLocation(),
 * stop() and isStarted(), and finish with release(). Location results reach the app through a
 * BDAbstractLocationListener adapter that the builder registers and that forwards each BDLocation
 * to the LocationListener interface.
 */
package cn.garnetro.thirdlib.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位封装
 */

public class BdLocationUtils {
    /**
     * Owned client taken from the builder; release() sets it to null, after which every control
     * method below throws instead of reaching the SDK.
     */
    private LocationClient locationClient;
    private Context context;
    private LocationClientOption locationClientOption;
    private LocationClientOption.LocationMode locationMode;
    private String coorType;//gsp 经纬度 百度GPS坐标转BD09(百度坐标系)：bd09ll bd09
    private int scanSpan;//设置间隔定位时间，单位为ms
    private Boolean needAddress;
    private Boolean needPoiList;
    private Boolean openGps;
    private boolean needLocationDescribe;
    private LocationListener locationListener;
    /**
     * Adapter the builder registered on the client; kept here so release() can unregister the same
     * instance.
     */
    private BDAbstractLocationListener bdLocationListener;

    /**
     * Takes over the client the builder created and configured; the methods of this class use only
     * the client and the registered adapter, not the copied option values.
     */
    public BdLocationUtils(final Builder builder) {
        context = builder.context;
        locationClient = builder.locationClient;
        locationClientOption = builder.locationClientOption;
        locationMode = builder.locationMode;
        coorType = builder.coorType;
        scanSpan = builder.scanSpan;
        needAddress = builder.needAddress;
        needPoiList = builder.openGps;
        openGps = builder.needLocationDescribe;
        needLocationDescribe = builder.needAltitude;
        locationListener = builder.locationListener;
        bdLocationListener = builder.bdLocationListener;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Releasing twice is harmless because the second call finds the client already null.
        if (locationClient != null) {
            // A started client is stopped before its listener is removed; both branches end by
            // unregistering the adapter and dropping the client reference.
            if (locationClient.isStarted()) {
                locationClient.stop();
                if (bdLocationListener != null) {
                    locationClient.unRegisterLocationListener(bdLocationListener);
                }
                locationClient = null;
            } else {
                if (bdLocationListener != null) {
                    locationClient.unRegisterLocationListener(bdLocationListener);
                }
                locationClient = null;
            }
        }
    }

    /**
     * 获取定位客户端
     *
     * @return 返回对象
     */
    public LocationClient getLocationClient() {
        return locationClient;
    }

    /**
     * 定位是否启动
     */
    public Boolean isStarted() {
        // Throws rather than returning false once release() has run, so callers must not query
        // after releasing.
        if (locationClient == null) {
            throw new IllegalArgumentException("locationclien is null..can't invoke this isStart method");
        } else {
            return locationClient.isStarted();
        }
    }

    /**
     * 发起一次定位
     */
    public void requestLocation() {
        // Asks the client for a single location; results arrive asynchronously through the
        // registered adapter.
        if (locationClient == null) {
            throw new IllegalArgumentException("locationclien is null..can't invoke this requestLocation method");
        } else {
            locationClient.requestLocation();
        }
    }

    /**
     * 启动定位
     */
    public void start() {
        if (locationClient == null) {
            throw new IllegalArgumentException("locationclien is null..can't invoke this startRecord method");
        } else {
            locationClient.start();
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        if (locationClient == null) {
            throw new IllegalArgumentException("locationclien is null.. can't invoke this stop method");
        } else {
            locationClient.stop();
        }
    }

    /**
     * Collects configuration into a fresh client and option pair; options are pushed to the client
     * only by build(), while the listener is registered on the client as soon as it is set.
     */
    public static class Builder {
        private LocationClient locationClient;
        private Context context;
        private LocationClientOption locationClientOption;
        private LocationClientOption.LocationMode locationMode;
        private String coorType;//gsp 经纬度 百度GPS坐标转BD09(百度坐标系)：bd09ll bd09
        private int scanSpan;//设置间隔定位时间，单位为ms
        private Boolean needAddress;
        private Boolean needPoiList;
        private Boolean openGps;//是否打开GPS
        private Boolean needLocationDescribe;
        private boolean needAltitude;
        private LocationListener locationListener;
        private BDAbstractLocationListener bdLocationListener;


        public Builder(Context context) {
            // Stores the application context, but the client below is constructed with the context
            // argument, which the parameter shadows here.
            this.context = context.getApplicationContext();
            // The field is always null in a new builder, so each Builder creates exactly one
            // client and one option object.
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClientOption = new LocationClientOption();
            }
        }

        /**
         * 设置定位模式
         *
         * @param level 定位精度
         * @return 返回对象
         */
        public Builder setLocationMode(LocationClientOption.LocationMode level) {
            this.locationMode = level;
            locationClientOption.setLocationMode(level);
            return this;
        }

        /**
         * 获取LocationClient
         *
         * @return 返回对象
         */
        public LocationClient getLocationClient() {
            return locationClient;
        }

        /**
         * 地址位置点
         *
         * @param needPoiList 是否需要位置点列表
         * @return 返回对象
         */
        public Builder setNeedPoiList(boolean needPoiList) {
            this.needPoiList = needPoiList;
            locationClientOption.setIsNeedLocationPoiList(needPoiList);
            return this;
        }

        /**
         * GPS 开关
         *
         * @param openGps 是否打开GPS
         * @return 对象本身
         */
        public Builder setOpenGps(boolean openGps) {
            this.openGps = openGps;
            locationClientOption.setOpenGps(openGps);
            return this;
        }

        public Builder setNeedLocationDescribe(boolean needLocationDescribe) {
            this.needLocationDescribe = needLocationDescribe;
            locationClientOption.setIsNeedLocationDescribe(needLocationDescribe);
            return this;
        }

        /**
         * 是否在GPS有效时按1秒一次的频率输出GPS结果
         */
        public Builder setLocationNotify(boolean locationNotify) {
            // Written straight into the option without a matching builder field.
            locationClientOption.setLocationNotify(locationNotify);
            return this;
        }

        /**
         * stop 时不杀死定位服务进程
         */
        public Builder setIgnoreKillProcess() {
            // Fixed to true; there is no way to turn it back off through this builder.
            locationClientOption.setIgnoreKillProcess(true);
            return this;
        }

        public Builder setNeedAltitude(boolean needAltitude) {
            this.needAltitude = needAltitude;
            locationClientOption.setIsNeedAltitude(needAltitude);
            return this;
        }

        /**
         * 设置需要的坐标类型
         *
         * @param GSP 参数是GPS型号 ，bd09ll  bd09
         * @return 对象
         */
        public Builder setCoorType(String GSP) {
            this.coorType = GSP;
            locationClientOption.setCoorType(GSP);
            return this;
        }

        /**
         * 设置是否开启消息回调
         *
         * @return 当前对象
         */
        public Builder enableAutoNotify() {
            // Uses the option's parameterless auto-notify call; setAutoNotifyMode below passes
            // span, minimum distance and district arguments instead.
            locationClientOption.setOpenAutoNotifyMode();
            return this;
        }

        /**
         * 设置定位的时间间隔
         *
         * @param scanSpan 参数为以毫秒为单位的时长
         * @return 返回对象
         */
        public Builder setScanSpan(int scanSpan) {
            this.scanSpan = scanSpan;
            locationClientOption.setScanSpan(scanSpan);
            return this;
        }

        /**
         * 设置是否需要地址信息 可选
         *
         * @param needAddress true or false
         * @return 返回对象
         */
        public Builder setNeedAddress(boolean needAddress) {
            this.needAddress = needAddress;
            locationClientOption.setIsNeedAddress(needAddress);
            return this;
        }

        /**
         * 设置消息自动获取的时间
         *
         * @param setScanSpan     以豪秒为单位的时间设置
         * @param SetMinDistance  以米为单位的移动距离
         * @param AdminDistricNum 是否需要获取发布者所在城市
         * @return 返回对象
         */

        public Builder setAutoNotifyMode(int setScanSpan, int SetMinDistance, int AdminDistricNum) {
            // The three ints are passed through unchanged, so units and meaning follow the SDK's
            // own signature.
            locationClientOption.setOpenAutoNotifyMode(setScanSpan, SetMinDistance, AdminDistricNum);
            return this;
        }

        /**
         * 设置定位监听
         *
         * @param locationListener 百度异步回调
         * @return 当前对象
         */
        public Builder setLocationListener(LocationListener locationListener) {
            this.locationListener = locationListener;
            // Each call creates and registers a new adapter; the field keeps only the latest one,
            // which is the one release() unregisters.
            bdLocationListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Reads the builder's field when a location arrives, so the listener passed in
                    // must be non-null or delivery throws.
                    Builder.this.locationListener.onReceiveLocation(bdLocation);
                }
            };
            locationClient.registerLocationListener(bdLocationListener);
            return this;
        }

        /**
         * 应用配置并创建定位工具
         *
         * @return 定位工具对象
         */
        public BdLocationUtils build() {
            // The option is applied to the client only here, so setter calls made after build()
            // are not passed on by this class.
            locationClient.setLocOption(locationClientOption);
            return new BdLocationUtils(this);
        }

    }

    /**
     * 接口回调
     */
    public interface LocationListener {
        /**
         * Called by the adapter with each BDLocation the client delivers.
         */
        public void onReceiveLocation(BDLocation bdLocation);
    }
}
