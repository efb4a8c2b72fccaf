/*
 * Collects a name and a message from two text fields. When the send button is tapped, it posts
 * them as a form to the server's "complement" path through APIHandler. A blank message stops the
 * send with an alert before any request is built. The server's reply body is not read: any success
 * shows a toast and closes the screen, while a Volley error keeps the screen open with a
 * no-response alert, so the guest can send again.
 */
package com.prirelor.appcard.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prirelor.appcard.api.APIHandler;
import com.prirelor.appcard.model.Complement;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard_base_project.R;

/** The guest writes a wish to the hosts and sends it to the server. */
public class ComplementActivity extends Activity {

    /**
     * Kept as fields because onSendClick reads them long after onCreate has returned.
     */
    private EditText etName;
    private EditText etMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complement);

        etName = (EditText) findViewById(R.id.et_name);
        etMessage = (EditText) findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClick();
            }
        });
    }

    /**
     * Both fields are trimmed, so a message of only spaces counts as blank, while the name may
     * stay empty and is still sent.
     */
    private void onSendClick() {
        Complement complement = new Complement();
        complement.name = etName.getText().toString().trim();
        complement.message = etMessage.getText().toString().trim();
        if (complement.message.isEmpty()) {
            Utility.showAlertDialog(this, getString(R.string.error_blank_message));
            return;
        }
        // A new handler is made for each send; it needs only the context.
        APIHandler apiHandler = new APIHandler(this);
        apiHandler.send(Request.Method.POST, "complement", apiHandler.getComplementParams(complement),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(ComplementActivity.this, R.string.complement_sent, Toast.LENGTH_SHORT).show();
                        // Finishing after success removes the filled form, so the same message
                        // can't be posted a second time from this screen.
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utility.showAlertDialog(ComplementActivity.this, getString(R.string.error_no_response));
                    }
                });
    }
}
