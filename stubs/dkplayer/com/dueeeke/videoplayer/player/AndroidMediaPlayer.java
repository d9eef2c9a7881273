// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer:dkplayer-java / dkplayer-ui:3.x), not served here; written from the app's calls.
package com.dueeeke.videoplayer.player;

/** The system MediaPlayer (the one VideoView plays with here). */
public class AndroidMediaPlayer extends AbstractPlayer {
}
