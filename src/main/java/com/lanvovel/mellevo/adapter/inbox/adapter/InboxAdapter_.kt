/*
 * Declares an empty class with no members or supertype.
 */
package com.lanvovel.mellevo.adapter.inbox.adapter

class InboxAdapter_
