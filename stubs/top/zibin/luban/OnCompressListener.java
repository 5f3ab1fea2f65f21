// Stand-in for Luban (not served by Maven Central): only the members this app calls.
package top.zibin.luban;

import java.io.File;

/** Told on the main thread when a compression starts, and its result. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
