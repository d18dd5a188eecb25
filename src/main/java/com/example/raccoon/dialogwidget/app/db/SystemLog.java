package com.example.raccoon.dialogwidget.app.db;

import org.litepal.Model;

/**
 * A row of the app's log, cleared when the log is shared.
 */
public class SystemLog extends Model {
}
