/*
 * Robolectric tests that drive MainActivity over a small tree of files under external storage,
 * then check what its screens show and what reaches the player. start() writes the files before
 * the activity is built, so the activity starts on a storage that already holds them. Views are
 * read through screen(), which first runs the pending main-looper work and then measures and lays
 * out the current fragment's view so its lists create their rows; list() and column() read row
 * texts from those children. Playback is checked through played(), and engine dialogs are raised
 * through show().
 */
package org.videolan.vlc.gui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.ActionBarContextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xtremeplayer.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.libvlc.Dialog;
import org.videolan.medialibrary.media.MediaWrapper;
import org.videolan.vlc.VLCApplication;
import org.videolan.vlc.gui.view.ClickableSwitchPreference;
import org.videolan.vlc.xtreme.adapters.VideoListAdapter;

/** The app as it starts: MainActivity on a media folder made here. */
@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    private final File storage = Environment.getExternalStorageDirectory();
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Folder A gets two videos and B three. C gets one video and a text file, which the home
        // test expects to be left out of the counts.
        for (String name : new String[]{"A/a1.mp4", "A/a2.mkv", "B/b1.mp4", "B/b2.avi", "B/b3.mp4", "C/c.mp4", "C/notes.txt"})
            file(name);
        // setup() runs the activity through create, start and resume, so the files must already
        // exist here.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Parent folders are made first. With no lines the file is written empty, which is all the
     * media files need.
     */
    private void file(String path, String... lines) throws Exception {
        new File(storage, path).getParentFile().mkdirs();
        Files.write(new File(storage, path).toPath(), Arrays.asList(lines));
    }

    private Uri uri(String path) {
        return Uri.fromFile(new File(storage, path));
    }

    private View screen(Fragment fragment) {
        // Fragment transactions and posted adapter work only take effect once the main looper
        // runs, so views are read after it is idle.
        shadowOf(Looper.getMainLooper()).idle();
        // A null fragment means whatever fragment currently fills the content area.
        View view = (fragment != null ? fragment : activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).getView();
        view.measure(0, 0);
        // The 2000-pixel height leaves room for every row these tests create, so a child's index
        // matches its list position.
        view.layout(0, 0, 320, 2000);
        return view;
    }

    private RecyclerView list(int id) {
        View screen = screen(null);
        // Callers pass 0 when the fragment's root view is itself the list.
        return screen instanceof RecyclerView ? (RecyclerView) screen : (RecyclerView) screen.findViewById(id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Only rows that exist as laid-out children are read, so the result is one text per visible
     * row.
     */
    private static List<String> column(RecyclerView list, int id) {
        String[] texts = new String[list.getChildCount()];
        for (int i = 0; i < texts.length; ++i) texts[i] = text(list.getChildAt(i), id);
        return Arrays.asList(texts);
    }

    /**
     * This is null until something has been sent to the player, which the stream test relies on.
     */
    private static Uri played() {
        return VLCApplication.getMediaPlayer().getUri();
    }

    @Test
    public void homeGroupsFoldersAndOpensThem() {
        RecyclerView home = list(0);
        // A and B become folder rows counting 2 and 3 videos. C holds one video, so it is shown as
        // a plain video row with empty count and folder texts.
        assertEquals(Arrays.asList("2 videos", "3 videos", ""), column(home, R.id.ml_item_count));
        assertEquals(Arrays.asList("A", "B", ""), column(home, R.id.ml_item_folder));
        assertEquals("c.mp4", text(home.getChildAt(2), R.id.ml_item_title));
        home.getChildAt(2).performClick();
        assertEquals(uri("C/c.mp4"), played());

        // Opening folder A is expected to list only its two videos, in name order.
        home.getChildAt(0).performClick();
        RecyclerView folder = list(0);
        assertEquals(Arrays.asList("a1.mp4", "a2.mkv"), column(folder, R.id.ml_item_title));
        folder.getChildAt(1).performClick();
        assertEquals(uri("A/a2.mkv"), played());
    }

    private int background(int position) {
        // The cast assumes the row background is a plain color.
        return ((ColorDrawable) list(0).getChildAt(position).getBackground()).getColor();
    }

    @Test
    public void selectionHighlightsRowsAndCountsInTheActionMode() {
        // Folder B lists b1, b2 and b3 at positions 0, 1 and 2.
        activity.showFragment("videofolderList", "B");
        VideoListAdapter adapter = (VideoListAdapter) list(0).getAdapter();
        // Other objects of the same paths, as a selection made elsewhere.
        List<MediaWrapper> selection = Arrays.asList(new MediaWrapper(uri("B/b1.mp4")), new MediaWrapper(uri("B/b3.mp4")));
        int highlight = activity.getResources().getColor(R.color.orange200transparent);
        // The wrappers are new objects, so rows must match by Uri. b3 at position 2 is
        // highlighted, b2 at position 1 is not, and the action mode title counts two items.
        adapter.updateSelection(selection);
        assertEquals(highlight, background(2));
        assertNotEquals(highlight, background(1));
        ActionBarContextView mode = activity.findViewById(R.id.action_context_bar);
        assertEquals("2", mode.getTitle().toString());

        // Passing the same selection again is expected to clear it, unhighlighting the rows.
        adapter.updateSelection(selection);
        assertNotEquals(highlight, background(2));
        // Delayed tasks posted within one second run here, after which the action mode bar must be
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, mode.getVisibility());
    }

    @Test
    public void playlistsOpenAndDelete() throws Exception {
        // one.m3u mixes a header line, a relative entry and an absolute entry. two.m3u has a
        // single relative entry.
        file("lists/one.m3u", "#EXTM3U", "../A/a2.mkv", uri("A/a1.mp4").getPath());
        file("lists/two.m3u", "../C/c.mp4");
        // Menu item 1 is expected to show the playlists, named by file without the extension.
        shadowOf(activity).clickMenuItem(1);
        assertEquals(Arrays.asList("one", "two"), column(list(R.id.list), R.id.ml_item_title));

        list(R.id.list).getChildAt(0).performClick();
        RecyclerView tracks = list(0);
        // Tracks keep file order and the header line yields no track: the relative a2.mkv first,
        // then the absolute a1.mp4.
        assertEquals(Arrays.asList("a2.mkv", "a1.mp4"), column(tracks, R.id.ml_item_title));
        // Relative to the playlist's folder.
        tracks.getChildAt(0).performClick();
        // lists/../A/a2.mkv must resolve to the real file for this to hold.
        assertTrue(new File(played().getPath()).exists());

        // This returns to the playlist list before the deletions.
        activity.getSupportFragmentManager().popBackStackImmediate();
        // Rows are deleted from the last one down so that the row index stays valid. With left =
        // 1, "two" goes and ["one"] remains; with left = 0, "one" goes, and the list is empty with
        // the empty view shown.
        for (int left = 1; left >= 0; --left) {
            list(R.id.list).getChildAt(left).findViewById(R.id.item_more).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            assertEquals(left == 1 ? Arrays.asList("one") : Arrays.asList(), column(list(R.id.list), R.id.ml_item_title));
            assertEquals(left == 0, screen(null).findViewById(R.id.empty).isShown());
        }
    }

    private View openMrl() {
        // Menu item 2 opens the panel tagged "open_mrl". The extra idle lets that fragment be
        // added before it is looked up.
        shadowOf(activity).clickMenuItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return screen(activity.getSupportFragmentManager().findFragmentByTag("open_mrl"));
    }

    private View send(View panel, String mrl) {
        ((TextInputLayout) panel.findViewById(R.id.mrl_edit)).getEditText().setText(mrl);
        // The send is handled through the main looper, so it is idled before results are checked.
        panel.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    @Test
    public void openStreamPlaysAndKeepsTheHistory() {
        // An empty address plays nothing and leaves the panel open.
        View panel = send(openMrl(), "");
        assertNull(played());
        assertTrue(panel.isShown());
        send(panel, "  http://host/a%20b.mp4 ");
        // Surrounding spaces are trimmed, but the percent encoding reaches the player unchanged.
        assertEquals("http://host/a%20b.mp4", played().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("open_mrl"));
        send(openMrl(), "http://host/c.mkv");

        RecyclerView history = openMrl().findViewById(R.id.mrl_list);
        // History lists the newest entry first and shows addresses decoded ("a b"), while the
        // player still gets the encoded form.
        assertEquals(Arrays.asList("http://host/c.mkv", "http://host/a b.mp4"), column(history, R.id.mrl_item_uri));
        history.getChildAt(1).performClick();
        assertEquals("http://host/a%20b.mp4", played().toString());
        history = openMrl().findViewById(R.id.mrl_list);
        // Replaying an older entry moves it to the top of the history.
        assertEquals(Arrays.asList("http://host/a b.mp4", "http://host/c.mkv"), column(history, R.id.mrl_item_uri));
    }

    /** Raised as the engine raises it. */
    private View show(Dialog dialog) {
        // display() goes through the callbacks the app registered. The intent the app starts is
        // then taken and built as DialogActivity, which attaches a fragment.
        dialog.display();
        Robolectric.buildActivity(DialogActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The app is expected to set the dialog's context to the fragment that shows it.
        return screen((Fragment) dialog.getContext());
    }

    @Test
    public void engineDialogsPostTheAnswers() {
        Dialog.LoginDialog login = new Dialog.LoginDialog("Sign in", "to host");
        View view = show(login);
        assertEquals("to host", text(view, R.id.text));
        ((TextView) view.findViewById(R.id.login)).setText(" user ");
        ((TextView) view.findViewById(R.id.password)).setText(" pw ");
        CheckBox store = view.findViewById(R.id.store_login);
        assertTrue(store.isChecked());
        store.setChecked(false);
        view.findViewById(R.id.login_button).performClick();
        // The login and password are trimmed, and the cleared checkbox posts store as false.
        assertEquals(Arrays.asList("user", "pw", "false"), Arrays.asList(login.login, login.password, "" + login.store));
        // A new login dialog starts unchecked after false was posted, so the last choice is
        // remembered.
        assertFalse(((CheckBox) show(new Dialog.LoginDialog("", "")).findViewById(R.id.store_login)).isChecked());

        // The first button must post 1 and the second must post 2.
        for (int action = 1; action <= 2; ++action) {
            Dialog.QuestionDialog question = new Dialog.QuestionDialog("", "", "Yes", "No");
            show(question).findViewById(action == 1 ? R.id.action1 : R.id.action2).performClick();
            assertEquals(action, question.action);
        }

        Dialog.ProgressDialog progress = new Dialog.ProgressDialog("", "");
        view = show(progress);
        progress.update(0.426f, "Stop");
        // 0.426 becomes 42, a scale to 0–100 with the fraction dropped (42.6 to 42).
        assertEquals(42, ((ProgressBar) view.findViewById(R.id.progress)).getProgress());
        assertEquals("Stop", text(view, R.id.cancel));
        assertTrue(view.findViewById(R.id.cancel).isShown());
        // An empty cancel text is expected to hide the cancel button.
        progress.update(0.5f, "");
        assertFalse(view.findViewById(R.id.cancel).isShown());
        // The engine-side cancel must remove the dialog's fragment once the looper runs.
        progress.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((Fragment) progress.getContext()).isAdded());
    }

    /**
     * This screen starts empty, so the test's preference is the only row.
     */
    public static final class Settings extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getContext()));
        }
    }

    @Test
    public void switchPreferenceRunsOnlyTheSwitchListener() {
        Settings settings = new Settings();
        // commitNow attaches the fragment at once, so its preference manager and context exist for
        // the next line.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, settings).commitNow();
        ClickableSwitchPreference preference = new ClickableSwitchPreference(settings.getPreferenceManager().getContext());
        // This is a one-element array so the anonymous listener can record the clicked view.
        final View[] clicked = {null};
        preference.setOnSwitchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = v;
            }
        });
        settings.getPreferenceScreen().addPreference(preference);
        screen(settings);
        View row = settings.getListView().getChildAt(0);
        row.performClick();
        // Clicking the row outside the switch must not toggle the preference.
        assertFalse(preference.isChecked());
        row.findViewById(R.id.switchWidget).performClick();
        // The listener must receive the switch view itself.
        assertSame(row.findViewById(R.id.switchWidget), clicked[0]);
    }
}
