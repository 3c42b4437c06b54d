/*
 * Picks the binding object for an inflated layout by comparing its layout id, so the data-binding
 * library's inflate calls get a working binding.
 */
package android.databinding;

import android.view.View;

import com.xtremeplayer.R;

import org.videolan.vlc.databinding.LoginDialogBinding;
import org.videolan.vlc.databinding.MediaCardBinding;
import org.videolan.vlc.databinding.ProgressDialogBinding;
import org.videolan.vlc.databinding.QuestionDialogBinding;

/** Written by hand: the binding compiler does not run in this build. */
final class DataBinderMapper {
    /**
     * Checks the three dialog layouts first; every other id falls through to MediaCardBinding, so
     * an unlisted layout also gets a media card binding.
     */
    static ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.vlc_login_dialog) return new LoginDialogBinding(root);
        if (layoutId == R.layout.vlc_question_dialog) return new QuestionDialogBinding(root);
        if (layoutId == R.layout.vlc_progress_dialog) return new ProgressDialogBinding(root);
        // video_grid_card, video_list_card and video_playlist_item
        return new MediaCardBinding(root);
    }
}
