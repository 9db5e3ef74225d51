/*
 * Wraps the EditText's InputConnection so soft-keyboard edits become engine calls. Committed text
 * goes to setImeCommit, deletions and key events become key presses, and select all, copy and
 * paste become Ctrl chords. Password input is typed character by character as key events instead.
 * setComposingRegion records how many remote characters to erase, and the next commitText or
 * finishComposingText sends that many Backspaces before committing. Most other overrides only log
 * and delegate to the wrapped connection.
 */
package com.aliyun.wuying.aspsdk.aspengine.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import com.aliyun.wuying.aspsdk.aspengine.IASPEngine;
import com.aliyun.wuying.aspsdk.utils.LogUtil;

public class ImeInputConnection extends InputConnectionWrapper {
    /**
     * Constructs a new InputConnectionWrapper wrapping the given {@link InputConnection}
     * and forwarding input to the given engine.
     *
     * @param editText The EditText this connection belongs to.
     * @param engine  Engine that receives the input.
     * @param target  Target InputConnection to wrap.
     * @param mutable Indicates that this InputConnection should be able to modify
     *                state of the given <var>target</var> connection.
     */
    public ImeInputConnection(EditText editText, IASPEngine engine, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.engine = engine;
        this.editText = editText;

    }
    private EditText editText;
    private IASPEngine engine;
    /**
     * Latest text from setComposingText, cleared once committed. A non-null value tells
     * finishComposingText there is something to commit.
     */
    private String composingText = null;
    /**
     * Length of the region last marked by setComposingRegion: characters to remove remotely before
     * the replacing text is committed. It is reset after use.
     */
    private int pendingDeleteCount = 0;


    @Override
    public boolean performContextMenuAction(int id) {
        LogUtil.d("InputConnection" ,"performContextMenuAction: " + id);
        // Only these three ids are intercepted and reported as handled; any other id goes to the
        // wrapped connection.
        switch (id) {
            case android.R.id.selectAll:
                //Send Ctrl+A
                sendKeyCombo(KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_A);
                return true;

            case android.R.id.copy:
                //Send Ctrl+C
                sendKeyCombo(KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_C);
                return true;

            case android.R.id.paste:
                //Send Ctrl+V
                sendKeyCombo(KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_V);
                return true;
        }
        return super.performContextMenuAction(id);
    }
    /**
     * A left-Shift up is sent first so the chord reaches the engine without Shift held. The order
     * is: press main, press assisted, then release main and assisted with a fresh timestamp.
     * Nothing is sent without an engine.
     */
    private void sendKeyCombo(int mainKeyCode, int assistKeyCode) {
        if (engine != null) {
            long time = SystemClock.uptimeMillis();
            // Release Shift key
            KeyEvent keyEvent = new KeyEvent(time, time, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT, 0);
            engine.sendKeyboardEvent(keyEvent);
            // for the main key(for instance, Ctrl)
            keyEvent = new KeyEvent(time, time, KeyEvent.ACTION_DOWN, mainKeyCode, 0);
            engine.sendKeyboardEvent(keyEvent);

            // Press the assisted key (for instance, A)
            keyEvent = new KeyEvent(time, time, KeyEvent.ACTION_DOWN, assistKeyCode, 0);
            engine.sendKeyboardEvent(keyEvent);

            // Now release main key (for instance, Ctrl) and Assisted Key(for instance, A).
            time = SystemClock.uptimeMillis();
            keyEvent = new KeyEvent(time, time, KeyEvent.ACTION_UP, mainKeyCode, 0);
            engine.sendKeyboardEvent(keyEvent);

            keyEvent = new KeyEvent(time, time, KeyEvent.ACTION_UP, assistKeyCode, 0);
            engine.sendKeyboardEvent(keyEvent);
        }
    }
    /**
     * Sends one down/up pair of the delete key per character. A zero or negative count sends
     * nothing but still returns true when an engine is set.
     */
    private boolean deleteChars(int count, int keyCode) {
        if (engine != null) {
            for (int i = 0; i < count; i++) {
                // Each down/up pair gets its own timestamp.
                long time = SystemClock.uptimeMillis();
                KeyEvent keyEvent = new KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0);
                engine.sendKeyboardEvent(keyEvent);
                keyEvent = new KeyEvent(time, time, KeyEvent.ACTION_UP, keyCode, 0);
                engine.sendKeyboardEvent(keyEvent);
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean beginBatchEdit() {
        LogUtil.d("InputConnection" ,"beginBatchEdit");
        return super.beginBatchEdit();
    }

    @Override
    public boolean clearMetaKeyStates(int states) {
        LogUtil.d("InputConnection" ,"clearMetaKeyStates");
        return super.clearMetaKeyStates(states);
    }

    @Override
    public boolean commitCompletion(CompletionInfo text) {
        LogUtil.d("InputConnection" ,"commitCompletion " + text.toString());
        return super.commitCompletion(text);
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        LogUtil.d("InputConnection" ,"commitContent " + inputContentInfo.toString());
        return super.commitContent(inputContentInfo, flags, opts);
    }

    @Override
    public boolean commitCorrection(CorrectionInfo correctionInfo) {
        LogUtil.d("InputConnection" ,"commitCorrection " + correctionInfo.toString());
        return super.commitCorrection(correctionInfo);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        String tempText = text.toString();
        int inputType = editText.getInputType();
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        // Decided from the EditText's input type at call time. For example, IMEView sets
        // TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD on password focus, so class TEXT and
        // variation PASSWORD give true. A numeric password also counts.
        boolean isPassword = (inputClass == InputType.TYPE_CLASS_TEXT
                && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
                || (inputClass == InputType.TYPE_CLASS_NUMBER
                && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // 密码输入不写入日志
        LogUtil.d("InputConnection" ,"commitText " + (isPassword ? "***" : tempText));
        if (isPassword) {
            // Password characters are mapped to key events with the virtual keyboard map and sent
            // as keystrokes. They skip setImeCommit and never reach the local EditText, because
            // super is not called. A character with no mapping is skipped and logged.
            KeyCharacterMap keyCharacterMap = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                KeyEvent[] keyEvents = keyCharacterMap.getEvents(new char[]{c});
                if (keyEvents != null && keyEvents.length > 0) {
                    for (KeyEvent event : keyEvents) {
                        Log.d("InputConnection" ,"key event sent for password character");
                        if (engine != null) {
                            engine.sendKeyboardEvent(event);
                        }
                    }
                } else {
                    Log.e("InputConnection" ,"No KeyEvent generated for character");
                }
            }
        } else {
            if (engine != null) {
                // The earlier composition region is erased remotely first so the commit replaces
                // it. For example, a region 0..3 sends three Backspace pairs, then the commit.
                if (pendingDeleteCount > 0) {
                    LogUtil.d("InputConnection" ,"deleteCommitText " + pendingDeleteCount);
                    deleteChars(pendingDeleteCount, KeyEvent.KEYCODE_DEL);
                    pendingDeleteCount = 0;
                }
                // The text still reaches super afterwards, so the local EditText holds it.
                // setComposingRegion's bounds check and sendKeyEvent's cursor move depend on that
                // local text.
                engine.setImeCommit(tempText, null);
                composingText = null;
            }
            return super.commitText(text, newCursorPosition);
        }
        return true;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        LogUtil.d("InputConnection" ,"deleteSurroundingText beforeLength " + beforeLength + " afterLength " + afterLength);
        // Uses & rather than && so both directions always run. Example: before 2 and after 1 send
        // two Backspace pairs and one forward-delete pair. With no engine, nothing is sent and the
        // result is false.
        return deleteChars(beforeLength, KeyEvent.KEYCODE_DEL) & deleteChars(afterLength, KeyEvent.KEYCODE_FORWARD_DEL);
    }

    @Override
    public boolean endBatchEdit() {
        LogUtil.d("InputConnection" ,"endBatchEdit");
        return super.endBatchEdit();
    }

    @Override
    public boolean finishComposingText() {
        LogUtil.d("InputConnection" ,"finishComposingText: " + composingText);
        // Acts only while composing text is pending. It erases the recorded region, commits the
        // text, then empties the local EditText for the next composition. pendingDeleteCount is
        // reset either way.
        if (engine != null && composingText != null) {
            if (pendingDeleteCount > 0) {
                LogUtil.d("InputConnection" ,"deleteComposingRegion " + pendingDeleteCount);
                deleteChars(pendingDeleteCount, KeyEvent.KEYCODE_DEL);
            }
            engine.setImeCommit(composingText, null);
            composingText = null;
            if (editText != null) {
                editText.setText("");
            }
        }
        pendingDeleteCount = 0;
        return super.finishComposingText();
    }

    @Override
    public int getCursorCapsMode(int reqModes) {
        LogUtil.d("InputConnection" ,"getCursorCapsMode");
        return super.getCursorCapsMode(reqModes);
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        return super.getExtractedText(request, flags);
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        LogUtil.d("InputConnection" ,"getSelectedText");
        return super.getSelectedText(flags);
    }

    @Override
    public CharSequence getTextAfterCursor(int n, int flags) {
        return super.getTextAfterCursor(n, flags);
    }

    @Override
    public CharSequence getTextBeforeCursor(int n, int flags) {
        return super.getTextBeforeCursor(n, flags);
    }

    @Override
    public boolean performEditorAction(int editorAction) {
        LogUtil.d("InputConnection" ,"performEditorAction");
        return super.performEditorAction(editorAction);
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        LogUtil.d("InputConnection" ,"performPrivateCommand");
        return super.performPrivateCommand(action, data);
    }

    @Override
    public boolean reportFullscreenMode(boolean enabled) {
        LogUtil.d("InputConnection" ,"reportFullscreenMode");
        return super.reportFullscreenMode(enabled);
    }

    @Override
    public boolean requestCursorUpdates(int cursorUpdateMode) {
        LogUtil.d("InputConnection" ,"requestCursorUpdates");
        return super.requestCursorUpdates(cursorUpdateMode);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        LogUtil.d("InputConnection" ,"sendKeyEvent " + event.toString());
        // On Backspace down, the local cursor moves one left to mirror the remote deletion,
        // without editing the local text. At position 0, or with no selection (-1), the local text
        // is cleared. The event still goes to the engine when one is set.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            LogUtil.d("InputConnection" ,"delete text: " + editText.getText() + ", selection: " + editText.getSelectionStart() + ", " + editText.getSelectionEnd());
            int selectionEnd = editText.getSelectionEnd();
            if (selectionEnd > 0) {
                // 光标左移一位
                editText.setSelection(selectionEnd - 1);
            } else {
                editText.setText("");
            }
        }
        if (engine != null) {
            return engine.sendKeyboardEvent(event);
        } else {
            return super.sendKeyEvent(event);
        }
    }

    @Override
    public boolean setComposingRegion(int start, int end) {
        LogUtil.d("InputConnection" ,"setComposingRegion start " + start + " end " + end + ", EditTextLength: " + editText.getText().length() + ", " + editText.getText());
        // The count is recorded only when the range fits the local text. For example, start 2 and
        // end 5 with length 5 give 3. A range past the end keeps the previous count, and a
        // reversed range gives a negative count that sends nothing.
        if (start >= 0 && end <= editText.getText().length()) {
            pendingDeleteCount = end - start;
        }
        return super.setComposingRegion(start, end);
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        LogUtil.d("InputConnection" ,"setComposingText " + text.toString());
        // Recorded locally only; the engine hears nothing until commitText or finishComposingText.
        composingText = text.toString();
        return super.setComposingText(text, newCursorPosition);
    }

    @Override
    public boolean setSelection(int start, int end) {
        LogUtil.d("InputConnection" ,"setSelection start: " + start + ", end: " + end);
        return super.setSelection(start, end);
    }
}
