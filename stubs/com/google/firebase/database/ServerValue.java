// Stand-in for firebase-database's com.google.firebase.database.ServerValue (firebase-database is
// served by no registry here): placeholders the database replaces with its own value on write.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    /** Replaced by the write time in milliseconds since the epoch when the value is stored. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
