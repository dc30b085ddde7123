package com.google.android.ump;

/** Stand-in for the Google User Messaging Platform (UMP consent SDK), which no package registry serves: called members only. No consent is required here: the status is "not required" and no form is ever shown. */
public final class FormError {
}
