/*
 * Lets the user type a stream address or pick one from recently played streams, then opens it as a
 * stream and closes. onCreateView builds the input and the history list, and onStart reloads the
 * history each time the dialog starts. The Enter key, the keyboard's Done and Go actions, and the
 * send button all go through submitMrl. submitMrl wraps the trimmed text in a MediaWrapper and
 * calls onMrlSelected, the same path a history tap takes. Typed text is kept across recreation
 * under the "mrl" key.
 */
package org.videolan.vlc.gui.mrl;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.xtremeplayer.R;

import org.videolan.medialibrary.media.MediaWrapper;
import org.videolan.vlc.VLCApplication;
import org.videolan.vlc.gui.DialogActivity;
import org.videolan.vlc.gui.helpers.UiUtils;
import org.videolan.vlc.media.MediaUtils;

public final class OpenMrlDialogFragment extends DialogFragment implements View.OnClickListener, View.OnKeyListener, TextView.OnEditorActionListener, MrlAdapter.MrlItemListener {
    private MrlAdapter adapter;
    private TextInputLayout mrlInput;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int theme;
        if (UiUtils.isBlackThemeEnabled()) {
            theme = R.style.Theme_VLC_Black;
        } else {
            theme = R.style.Theme_VLC;
        }
        // The theme follows the black-theme setting, and STYLE_NO_FRAME drops the dialog frame.
        setStyle(STYLE_NO_FRAME, theme);
        View v = inflater.inflate(R.layout.mrl_panel, container, false);

        mrlInput = v.findViewById(R.id.mrl_edit);
        mrlInput.getEditText().setOnKeyListener(this);
        mrlInput.getEditText().setOnEditorActionListener(this);
        mrlInput.setHint(getString(R.string.open_mrl_dialog_msg));

        RecyclerView recyclerView = v.findViewById(R.id.mrl_list);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment itself is the listener, so a tapped history row reaches onMrlSelected.
        adapter = new MrlAdapter(this);
        recyclerView.setAdapter(adapter);

        v.findViewById(R.id.send).setOnClickListener(this);

        return v;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reloading here rather than in onCreateView refreshes the list every time the dialog
        // starts again.
        loadHistory();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mrlInput is null until onCreateView runs, so the state may be saved without any text.
        if (mrlInput != null && mrlInput.getEditText() != null)
            outState.putString("mrl", mrlInput.getEditText().getText().toString());
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && mrlInput != null) {
            String mrl = savedInstanceState.getString("mrl");
            if (mrlInput.getEditText() != null)
                mrlInput.getEditText().setText(mrl);
        }
    }

    private void loadHistory() {
        adapter.setItems(VLCApplication.getMediaLibrary().lastStreamsPlayed());
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only an Enter key-down submits, and && runs submitMrl only in that case. The key counts
        // as handled only when a submit happened, so Enter on an empty field is passed on.
        return (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                && submitMrl();
    }

    private boolean submitMrl() {
        // The check is on the raw text, so whitespace-only input passes and is trimmed afterwards.
        if (mrlInput.getEditText() == null || TextUtils.isEmpty(mrlInput.getEditText().getText()))
            return false;
        onMrlSelected(new MediaWrapper(Uri.parse(mrlInput.getEditText().getText().toString().trim())));
        mrlInput.getEditText().getText().clear();
        return true;
    }

    @Override
    public final void onMrlSelected(MediaWrapper mediaWrapper) {
        // Typed addresses and history entries alike are forced to the stream type before opening.
        mediaWrapper.setType(MediaWrapper.TYPE_STREAM);
        MediaUtils.openMedia(getActivity(), mediaWrapper);
        loadHistory();
        getActivity().supportInvalidateOptionsMenu();
        // The keyboard is hidden through the input view before the dialog is dismissed.
        UiUtils.setKeyboardVisibility(mrlInput, false);
        dismiss();
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's Done and Go submit like Enter.
        return (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO)
                && submitMrl();
    }

    @Override
    public final void onClick(View v) {
        // The result is ignored: with an empty field nothing happens and the dialog stays open.
        submitMrl();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Activity activity = getActivity();
        // A DialogActivity host is finished along with the dialog; any other host stays open.
        if (activity != null && activity instanceof DialogActivity)
            activity.finish();
    }
}
