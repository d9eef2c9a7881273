// Stand-in for UpdateApp (me.shenfan:updateapp, not served here), written from the app's calls: the progress
// callbacks of an app-update download.
package me.shenfan.updateapp;

public interface UpdateProgressListener {
    void start();

    void update(int progress);

    void success();

    void error();
}
