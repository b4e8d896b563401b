/*
 * Opens an email composer from the drawer's contact entry. It builds a SENDTO intent with a mailto
 * URI and the app name as subject, then wraps it in a chooser titled with the contact string so
 * the user picks the mail app.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import pl.nortetia.dalekojeszcze.android.StringRes;

class ContactClickListener implements View.OnClickListener {

    final MapDrawerFragment fragment;

    ContactClickListener(MapDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", "contact@mail.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(StringRes.app_name));
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(StringRes.drawer_contact)));
    }
}
