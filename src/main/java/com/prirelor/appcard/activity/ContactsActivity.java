/*
 * Lists the contacts of the person key stored in preferences, one two-line row each with the name
 * above the phone. A tap hands that contact's number to the dialer through ACTION_DIAL, which
 * opens the dialer without placing the call.
 */
package com.prirelor.appcard.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.prirelor.appcard.model.Contact;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

/** The contacts of the currently stored person; a tap dials the number. */
public class ContactsActivity extends ListActivity {

    /**
     * Rows are built in the same order as this list, so a tapped row at position n is
     * contacts.get(n).
     */
    private List<Contact> contacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A person that the card data lacks gives an empty list, so the screen shows no rows.
        contacts = Utility.getContacts(this, PreferenceManager.getCurrentPerson(this));

        List<String> rows = new ArrayList<>();
        for (Contact contact : contacts) {
            rows.add(contact.getName() + "\n" + contact.getPhone());
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contacts.get(position).getPhone())));
    }
}
