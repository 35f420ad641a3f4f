/*
 * Exposes one custom permission name as a constant in a nested class.
 */
package cn.sharesdk;

public final class Manifest { 
    public static final class permission { 
        public static final String JPUSH_MESSAGE="com.example.testproject.permission.JPUSH_MESSAGE";
    } 
}
