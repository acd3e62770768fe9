/*
 * Shows a dropdown of saved accounts under an anchor view and reports picks, deletions, showing
 * and dismissal to one listener. The popup keeps its own list, which both the item-click handler
 * and the adapter read. setAccounts replaces that list, refreshes the rows and closes the popup
 * once the list is empty. Layouts and view ids are resolved by name at runtime, so those names
 * must exist in the host package's resources.
 */
package com.mimeno.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimeno.core.bean.AccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号下拉列表：点选账号或删除账号
 */
public class AccountListPopup {

    public interface AccountListListener {
        void onAccountSelected(AccountInfo account);

        void onAccountDelete(AccountInfo account);

        /**
         * 列表即将弹出
         */
        void onPrepare();

        /**
         * Fired from the PopupWindow dismiss listener, so it runs for outside touches as well as
         * for dismiss().
         */
        void onDismiss();
    }

    private final Context context;
    private final View anchor;
    private final AccountListListener listener;
    /**
     * Filled by copying the caller's list, so later changes to that list show up here only through
     * setAccounts.
     */
    private final List<AccountInfo> accounts = new ArrayList<>();
    private final PopupWindow popupWindow;
    private final BaseAdapter adapter;

    public AccountListPopup(Context context, View anchor, List<AccountInfo> accounts, AccountListListener listener) {
        this.context = context;
        this.anchor = anchor;
        this.listener = listener;
        if (accounts != null) {
            this.accounts.addAll(accounts);
        }
        // A name missing from the package resolves to 0, and inflating id 0 fails.
        View content = LayoutInflater.from(context).inflate(resId("my_account_list", "layout"), null);
        ListView listView = content.findViewById(resId("my_list_view", "id"));
        adapter = new AccountAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter draws from, so the clicked row and
                // the reported account match.
                AccountListPopup.this.listener.onAccountSelected(AccountListPopup.this.accounts.get(position));
            }
        });
        // Width is taken once, at construction; an anchor not yet laid out reports 0, and the
        // popup then falls back to full width.
        popupWindow = new PopupWindow(content, anchor.getWidth() > 0 ? anchor.getWidth()
                : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With focusable true from the constructor, touches outside the popup close it and trigger
        // onDismiss.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AccountListPopup.this.listener.onDismiss();
            }
        });
    }

    private int resId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public void show() {
        // An empty list shows nothing and skips onPrepare as well.
        if (accounts.isEmpty()) {
            return;
        }
        // onPrepare runs before the popup appears, so the listener can react before the list is on
        // screen.
        listener.onPrepare();
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        // Guarded so that calling dismiss() on a hidden popup does not trigger onDismiss again.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 换成新的账号列表；列表空了就收起
     */
    public void setAccounts(List<AccountInfo> accounts) {
        this.accounts.clear();
        if (accounts != null) {
            this.accounts.addAll(accounts);
        }
        adapter.notifyDataSetChanged();
        // Emptying the list closes an open popup, and this reports onDismiss through the dismiss
        // listener.
        if (this.accounts.isEmpty()) {
            dismiss();
        }
    }

    private class AccountAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return accounts.size();
        }

        @Override
        public AccountInfo getItem(int position) {
            return accounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is offered and inflates a new one only otherwise.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(resId("my_account_list_item", "layout"), parent, false);
            final AccountInfo account = accounts.get(position);
            ((TextView) view.findViewById(resId("my_account_tv", "id"))).setText(account.getUsername());
            // The click listener is bound again on every call, so a recycled row deletes the
            // account now at its position, not the one it first showed.
            view.findViewById(resId("my_delete_iv", "id")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAccountDelete(account);
                }
            });
            return view;
        }
    }
}
