package com.example.testproject;

/** 自动生成，请勿手动修改 */
public final class Manifest {
    public static final class permission {
        /**
         * Same permission string as com.handmark.pulltorefresh.library.Manifest holds; both
         * classes expose one name.
         */
        public static final String JPUSH_MESSAGE="com.example.testproject.permission.JPUSH_MESSAGE";
    }
}
