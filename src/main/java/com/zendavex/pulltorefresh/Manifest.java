package com.zendavex.pulltorefresh;

/** 自动生成，请勿手动修改 */
public final class Manifest {
    public static final class permission {
        /**
         * Value carries the com.example.testproject prefix, not this class's own package name.
         */
        public static final String JPUSH_MESSAGE="com.example.testproject.permission.JPUSH_MESSAGE";
    }
}
