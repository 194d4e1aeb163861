/*
 * Preference-level DataStore migration type; the auth store receives these as a list.
 */
package ua.mellevo.data.account.local.impl.migration

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

interface PreferenceMigration : DataMigration<Preferences>
