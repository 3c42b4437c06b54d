package org.videolan.vlc.gui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.xtremeplayer.R;

import org.videolan.vlc.gui.mrl.OpenMrlDialogFragment;
import org.videolan.vlc.gui.video.VideoBrowserFragment;
import org.videolan.vlc.xtreme.video.XtremeVideoFragment;

/**
 * Single screen holding the video browser, with menu entries for the playlist screen and an
 * open-mrl dialog; every screen change replaces the content view and is added to the back stack.
 */
public final class MainActivity extends AppCompatActivity {
    private static final int MENU_PLAYLISTS = 1, MENU_OPEN_MRL = 2;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager has already restored the
        // shown fragment.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new VideoBrowserFragment()).commit();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_PLAYLISTS, Menu.NONE, R.string.playlists);
        menu.add(Menu.NONE, MENU_OPEN_MRL, Menu.NONE, R.string.open_mrl);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled; unknown ids go to the default handling.
        if (item.getItemId() == MENU_PLAYLISTS) show(new XtremeVideoFragment(), "playlists");
        else if (item.getItemId() == MENU_OPEN_MRL) new OpenMrlDialogFragment().show(getSupportFragmentManager(), "open_mrl");
        else return super.onOptionsItemSelected(item);
        return true;
    }

    /** Tag "videofolderList" names a folder, "videoGroupPlayList" a playlist. */
    public final void showFragment(String tag, String name) {
        // VideoBrowserFragment reads "videofolderList" first and otherwise looks up a playlist by
        // "videoGroupPlayList". A tag matching neither still gives list mode, with no folder key,
        // looking for a playlist titled null.
        Bundle args = new Bundle();
        args.putString(tag, name);
        Fragment fragment = new VideoBrowserFragment();
        fragment.setArguments(args);
        show(fragment, tag);
    }

    private void show(Fragment fragment, String tag) {
        // The back stack entry makes Back return to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, tag).addToBackStack(tag).commit();
    }
}
