package com.example.raccoon.dialogwidget.app.db;

import org.litepal.Model;

/**
 * The signed-in account, cleared when the account is deleted.
 */
public class LoginInfo extends Model {
}
