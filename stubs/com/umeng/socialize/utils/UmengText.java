// Stands in for the Umeng share SDK's message texts (com.umeng.socialize.utils.UmengText), image part.
package com.umeng.socialize.utils;

public class UmengText {

    public static class IMAGE {
        public static final String WRITE_FILE_ERROR      = "写入图片文件失败";
        public static final String CLOSE_ERROR           = "关闭流失败";
        public static final String BITMAP_COMPRESS_ERROR = "bitmap 压缩失败";
        public static final String EMPTY_RESULT          = "图片压缩结果为空";
        public static final String CACHE_FILE_ERROR      = "创建缓存文件失败";
        public static final String SAMPLE_COMPRESS_ERROR = "图片采样压缩失败";
        public static final String RESOURCE_DECODE_ERROR = "图片资源解码失败";
        public static final String FILE_SIZE_ERROR       = "读取图片文件大小失败";
    }
}
