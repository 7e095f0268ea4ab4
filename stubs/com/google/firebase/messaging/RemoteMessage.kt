/*
 * Stand-in for Firebase Cloud Messaging's message, which no reachable registry serves:
 * the key and value pairs a push carries.
 */
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
