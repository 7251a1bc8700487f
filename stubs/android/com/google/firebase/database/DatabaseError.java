package com.google.firebase.database;

/** Stand-in for the Realtime Database DatabaseError (see FirebaseDatabase); the in-memory database never fails, so none is made. */
public class DatabaseError {
}
