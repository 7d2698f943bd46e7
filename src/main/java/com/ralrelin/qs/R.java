package com.ralrelin.qs;

public final class R {
    public static final class anim {
        public static final int startin=0x7f040000;
        public static final int startout=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int data=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int startimg=0x7f020002;
    }
    public static final class id {
        public static final int startImageView=0x7f060000;
    }
    public static final class layout {
        public static final int start=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
