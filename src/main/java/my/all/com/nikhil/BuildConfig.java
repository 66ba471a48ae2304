package my.all.com.nikhil;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
