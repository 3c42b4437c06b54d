// Stand-in for the media engine's dialogs: the engine raises them through the registered
// callbacks, and reads back what the app posted on them.
package org.videolan.libvlc;

public abstract class Dialog {
    public interface Callbacks {
        void onDisplay(Dialog dialog);
        void onProgressUpdate(ProgressDialog dialog);
        void onCanceled(Dialog dialog);
    }

    private static Callbacks callbacks;
    private final String title;
    private final String text;
    private Object context;

    /**
     * The libvlc method also takes a LibVLC instance; this stub keeps only the callbacks.
     */
    public static void setCallbacks(Callbacks callbacks) {
        Dialog.callbacks = callbacks;
    }

    Dialog(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public final String getTitle() {
        return title;
    }

    public final String getText() {
        return text;
    }

    public final void setContext(Object context) {
        this.context = context;
    }

    public final Object getContext() {
        return context;
    }

    // Engine side: display, cancel and update.
    public final void display() {
        callbacks.onDisplay(this);
    }

    public final void cancel() {
        callbacks.onCanceled(this);
    }

    public static final class LoginDialog extends Dialog {
        public String login, password;
        public boolean store;

        public LoginDialog(String title, String text) {
            super(title, text);
        }

        /**
         * This only records the answer, whereas libvlc posts it to the native engine.
         */
        public final void postLogin(String login, String password, boolean store) {
            this.login = login;
            this.password = password;
            this.store = store;
        }
    }

    public static final class QuestionDialog extends Dialog {
        public final String action1Text, action2Text;
        public int action;

        public QuestionDialog(String title, String text, String action1Text, String action2Text) {
            super(title, text);
            this.action1Text = action1Text;
            this.action2Text = action2Text;
        }

        public final void postAction(int action) {
            this.action = action;
        }
    }

    public static final class ProgressDialog extends Dialog {
        private float position;
        private String cancelText;

        public ProgressDialog(String title, String text) {
            super(title, text);
        }

        public final float getPosition() {
            return position;
        }

        public final String getCancelText() {
            return cancelText;
        }

        public final void update(float position, String cancelText) {
            this.position = position;
            this.cancelText = cancelText;
            callbacks.onProgressUpdate(this);
        }
    }
}
