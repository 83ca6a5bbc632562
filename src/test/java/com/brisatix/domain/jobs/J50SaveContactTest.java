/*
 * Checks that saving a friend to the address book from the profile's more menu starts the system
 * contact insert screen. The screen is prefilled with the friend's nick as the name and the
 * friend's phone as the phone.
 */
package com.brisatix.domain.jobs;

import android.content.Intent;
import android.provider.ContactsContract;

import com.brisatix.domain.R;
import com.brisatix.domain.ui.ProfileActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class J50SaveContactTest extends ProfileSupport {

    @Test
    public void contactGoesToTheSystemInsertScreen() throws Exception {
        Store.User li = other("13900000002", "李四");
        ProfileActivity profile = profile(mainWithFriend(li), li);
        more(profile, R.id.saveAddressBook);
        Intent insert = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        // The insert targets the contacts content URI, so the system contacts app handles the
        // actual save.
        assertEquals(ContactsContract.Contacts.CONTENT_URI, insert.getData());
        assertEquals("李四", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("13900000002", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }
}
