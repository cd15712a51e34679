package app.lock.photo.editor.photomkaer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
