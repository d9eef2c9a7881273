// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer:dkplayer-java / dkplayer-ui:3.x), not served here; written from the app's calls.
package com.dueeeke.videoplayer.player;

/** The decoder a VideoView plays with; picked by VideoView's type argument. */
public abstract class AbstractPlayer {
}
