/*
 * Keeps a most-recent-first list of saved accounts as one JSON array string under a single
 * SharedPreferences key. Every change reads the whole list with getAccounts, edits it in memory
 * and writes it back with write, so the last writer wins. A stored value that fails to parse is
 * removed and read as empty from then on.
 */
package com.mimeno.core.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.mimeno.core.bean.AccountInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的账号列表，最近使用的在前
 */
public class AccountStore {
    private static final String KEY = "accounts";

    private final SharedPreferences prefs;

    public AccountStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("my_sdk_accounts", Context.MODE_PRIVATE);
    }

    /**
     * 保存账号并排到最前；同名账号被替换
     */
    public void saveAccount(AccountInfo account) {
        // Example: with [a, b, c] stored, saving b gives [b, a, c], holding the new b's password,
        // openId and type.
        List<AccountInfo> accounts = getAccounts();
        remove(accounts, account.getUsername());
        accounts.add(0, account);
        write(accounts);
    }

    public List<AccountInfo> getAccounts() {
        List<AccountInfo> accounts = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                accounts.add(new AccountInfo(o.optString("username"), o.optString("password"),
                        o.optString("openId"), o.optInt("type")));
            }
        } catch (JSONException e) {
            // Corrupt data is dropped so later reads start empty instead of failing again; entries
            // parsed before the error are still returned this time.
            prefs.edit().remove(KEY).apply();
        }
        return accounts;
    }

    public void deleteAccount(String username) {
        List<AccountInfo> accounts = getAccounts();
        remove(accounts, username);
        write(accounts);
    }

    private static void remove(List<AccountInfo> accounts, String username) {
        // Walking backwards keeps indices valid while removing, and every entry with that username
        // goes, not just the first.
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (accounts.get(i).getUsername().equals(username)) {
                accounts.remove(i);
            }
        }
    }

    private void write(List<AccountInfo> accounts) {
        JSONArray array = new JSONArray();
        try {
            for (AccountInfo a : accounts) {
                array.put(new JSONObject().put("username", a.getUsername()).put("password", a.getPassword())
                        .put("openId", a.getOpenId()).put("type", a.getType()));
            }
        } catch (JSONException e) {
            // Turned into an unchecked exception so callers of saveAccount and deleteAccount need
            // no try/catch.
            throw new IllegalStateException(e);
        }
        prefs.edit().putString(KEY, array.toString()).apply();
    }
}
