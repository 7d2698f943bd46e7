package com.example.libheian;

public final class R {
    public static final class anim {
        public static final int startin=0x7f040000;
        public static final int startout=0x7f040001;
    }
    public static final class id {
        public static final int startImageView=0x7f060000;
    }
    public static final class layout {
        public static final int start=0x7f030000;
    }
}
