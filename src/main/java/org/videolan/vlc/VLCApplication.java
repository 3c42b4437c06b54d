/*
 * Keeps the process-wide media library and player behind static accessors, and routes the engine's
 * dialog callbacks to the UI. A dialog to show is placed in DialogActivity.pendingDialog before
 * the activity starts; later progress and cancel events reach the fragment that init stored as the
 * dialog's context. The static accessors work only after onCreate has set instance.
 */
package org.videolan.vlc;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v4.app.DialogFragment;

import org.videolan.libvlc.Dialog;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.medialibrary.Medialibrary;
import org.videolan.vlc.gui.DialogActivity;
import org.videolan.vlc.gui.dialogs.ProgressDialogFragment;

public final class VLCApplication extends Application {
    private static VLCApplication instance;
    private Medialibrary medialibrary;
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first so that the accessors, which others call, never see null once onCreate has
        // run.
        instance = this;
        medialibrary = new Medialibrary(this);
        Dialog.setCallbacks(new Dialog.Callbacks() {
            @Override
            public final void onDisplay(Dialog dialog) {
                // The engine's dialog can't travel in an Intent: DialogActivity takes it from here.
                DialogActivity.pendingDialog = dialog;
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                startActivity(new Intent(instance, DialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            @Override
            public final void onProgressUpdate(Dialog.ProgressDialog dialog) {
                // The context is null until a dialog fragment has called init, so early updates
                // are dropped.
                if (dialog.getContext() != null)
                    ((ProgressDialogFragment) dialog.getContext()).updateProgress();
            }

            @Override
            public final void onCanceled(Dialog dialog) {
                if (dialog.getContext() != null)
                    ((DialogFragment) dialog.getContext()).dismiss();
            }
        });
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static Medialibrary getMediaLibrary() {
        return instance.medialibrary;
    }

    public static MediaPlayer getMediaPlayer() {
        return instance.mediaPlayer;
    }

    /**
     * Masks uiMode down to its type bits before comparing, because the night-mode bits share the
     * same field.
     */
    public static boolean showTvUi() {
        return (getAppResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
