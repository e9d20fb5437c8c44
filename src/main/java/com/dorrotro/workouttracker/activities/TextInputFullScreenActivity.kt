package com.dorrotro.workouttracker.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.dorrotro.workouttracker.R
import app.util.MenuIcons

class TextInputFullScreenActivity : BaseAlertActivity() {

    private var title: String? = null
    lateinit var textValue: String
    lateinit var textHint: String
    lateinit var origTextValue: String
    private val textInput: EditText by lazy { findViewById<EditText>(R.id.textInput) }

    companion object {
        private val titleExtra = "title"
        private val textValueExtra = "textValue"
        private val textHintExtra = "textHint"

        /**
         * Returns the name of the argument in which you can pass a title for this activity. This data
         * will be in String format.
         */
        val titleKey: String
            get() = TextInputFullScreenActivity.titleExtra

        /**
         * Returns the name of the argument in which you can pass a value for [textValue]. This
         * data will be in String format.
         */
        val textValueKey: String
            get() = TextInputFullScreenActivity.textValueExtra

        /**
         * Returns the name of the argument in which you can pass a value for [textHint]. This
         * data will be in String format.
         */
        val textHintKey: String
            get() = TextInputFullScreenActivity.textHintExtra

        fun createArguments(title: String, textValue: String, textHint: String): Bundle {
            val args = Bundle()
            args.putString(titleKey, title)
            args.putString(textValueKey, textValue)
            args.putString(textHintKey, textHint)
            return args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_input_full_screen)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24px)

        title = intent?.getStringExtra(titleExtra)
        // A missing extra becomes an empty string, so the lateinit fields are always set.
        textValue = intent?.getStringExtra(textValueExtra) ?: ""
        textHint = intent?.getStringExtra(textHintExtra) ?: ""

        // Snapshot used by onBackPressed to detect edits.
        origTextValue = textValue
        // Without a title extra, the default activity title stays.
        if (title != null) {
            this.setTitle(title)
        }

        textInput.setText(textValue)
        textInput.hint = textHint
    }

    /**
     * Called when the user presses the hardware back button or the action bar's X button.
     */
    override fun onBackPressed() {
        // Any difference from the text passed in counts as an edit, even if the user typed and
        // then restored it.
        if (origTextValue != textInput.text.toString()) {

            MaterialDialog.Builder(this)
                    .content(getString(R.string.discard_changes))
                    .positiveText(R.string.discard)
                    .negativeText(R.string.cancel)
                    .onPositive { _, _ ->
                        MenuIcons.hideKeyboard(window)
                        // Qualified super call skips this override, so the discard dialog is not
                        // shown again; the activity then finishes without calling setResult.
                        super@TextInputFullScreenActivity.onBackPressed()
                    }
                    .show()
        } else {
            // With no edits, leaving still returns the unchanged text as RESULT_OK, just like the
            // save action.
            saveAndFinish()
        }
    }

    private fun saveAndFinish() {
        val intent = Intent()
        // The result is stored under the same key as the input value, so callers read it back with
        // textValueKey.
        intent.putExtra(textValueExtra, textInput.text.toString())
        setResult(Activity.RESULT_OK, intent)
        MenuIcons.hideKeyboard(window)

        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_text_input_full_screen, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The X button goes through the same check-and-confirm path as the back button.
                onBackPressed()
                return true
            }
            R.id.action_save -> {
                saveAndFinish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
