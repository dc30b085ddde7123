/*
 * Keeps the settings a renderer needs, namely the ExoPlayer, the video path, the rotation read
 * from the file and the effect type, and hands them to one EffectRenderer when setupRenderer runs.
 * setExoPlayer and setVideoPath should come before setupRenderer, because the renderer takes the
 * player, rotation and path at creation, and later calls to them do not reach it. Once the
 * renderer exists, setViewSize and setEffectType update it directly, and stopRendering switches
 * its effect off.
 */
package com.jalnorex.speedmotion.features.edit.decode;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.FileInputStream;

import unnamed.VideoDecodeCallback;
import unnamed.EffectRenderer;

/**
 * GL surface that draws video through EffectRenderer. Size and effect changes reach the renderer
 * only after setupRenderer has created it.
 */
public class VideoView extends GLSurfaceView {

    public int rotation;
    public String videoPath = "";
    /**
     * 0 means no effect; values set from the effect list are the item position plus one.
     */
    public int effectType = 0;

    public ExoPlayer exoPlayer;
    public EffectRenderer renderer;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getEffectType() {
        return effectType;
    }

    public final void setViewSize(int width, int height) {
        if (renderer != null) {
            renderer.viewWidth = width;
            renderer.viewHeight = height;
        }
    }

    public void setExoPlayer(ExoPlayer player) {
        exoPlayer = player;
    }

    public void setVideoDecodeCallback(VideoDecodeCallback callback) {
    }

    /**
     * Runs once, and later calls keep the first renderer. The GLES 2 context version has to be
     * chosen before setRenderer, which GLSurfaceView accepts only once per view.
     */
    public final void setupRenderer() {
        if (renderer == null) {
            renderer = new EffectRenderer(this.exoPlayer, this.rotation);
            renderer.videoPath = videoPath;
            this.setEGLContextClientVersion(2);
            this.setRenderer(renderer);
        }
    }

    public final void stopRendering() {
        if (renderer != null) {
            // Only clears the effect flag; the renderer and the surface stay in place.
            renderer.effectEnabled = false;
        }
    }

    public void setEffectType(int type) {
        effectType = type;
        if (renderer != null) {
            // Zeroes the renderer's effect offset and time together with the new type.
            renderer.effectOffset = 0;
            renderer.effectTime = 0;
            renderer.effectType = type;
        }
    }

    public void setVideoPath(String path) {
        videoPath = path;
        int videoRotation = 0;
        // The stream, extractor and retriever are closed and released on every way out.
        MediaExtractor  extractor   = new MediaExtractor();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (FileInputStream inputStream = new FileInputStream(path)) {
            extractor.setDataSource(inputStream.getFD());
            retriever.setDataSource(inputStream.getFD());
            // Rotation is read only when the file has a video track, and the first track with a
            // video/ MIME type ends the search.
            for (int track = 0; track < extractor.getTrackCount(); ++track) {
                MediaFormat format   = extractor.getTrackFormat(track);
                String      mimeType = format.getString(MediaFormat.KEY_MIME);
                if (mimeType != null && mimeType.startsWith("video/")) {
                    // The rotation metadata is a degree string such as 90. A missing or unparsable
                    // value throws into the catch, leaving the rotation at 0.
                    videoRotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                    break;
                }
            }
        } catch (Exception ignored) {
        } finally {
            extractor.release();
            // release has its own catch, so a failure there cannot skip the rotation assignment
            // below.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Any failure while opening or reading the file leaves 0 here, which overwrites the
        // previous rotation.
        rotation = videoRotation;
    }
}
