/*
 * Persists a list of AccountEntry records in the private SharedPreferences file "account_db" as
 * one JSON string under "account_data", keyed by account id. saveAccounts turns each entry's
 * credential fields into an object tagged with an account kind and replaces the whole stored
 * string at once. loadAccounts parses that string back, choosing the credential class from the
 * kind tag. Both use only the context set in the constructor. getClient returns a logger obtained
 * through AppMeasurementImpl with that same context.
 */
package app.account;

import com.google.android.gms.common.internal.Preconditions;

import measurement.config.AnalyticsLogger;
import measurement.config.AppMeasurementImpl;

import android.content.Context;
import android.content.SharedPreferences;

import auth.AccountResult;

import java.util.ArrayList;
import java.util.Iterator;

import alsario.TokenInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountStore {
    public final Context context;

    /**
     * Only mode 1 passes the context through Preconditions.checkNotNull first; every other mode stores it
     * unchanged.
     */
    public AccountStore(Context androidContext, int mode) {
        if (mode != 1) {
            context = androidContext;
            return;
        }
        Preconditions.checkNotNull(androidContext);
        context = androidContext;
    }

    // get：从 SharedPreferences 读已存账号，重建 CredentialBase 列表
    public ArrayList loadAccounts() {
        // 1. 拿到 SharedPreferences，key 名是 "account_db"
        SharedPreferences preferences = context.getSharedPreferences("account_db", Context.MODE_PRIVATE);

        // 2. 读取存储的账号数据，缺省为空对象 {}
        String tmpStoreString = preferences.getString("account_data", "{}");

        // The list is created outside the try, so after a JSONException the caller still gets the
        // entries built before the failure, or an empty list if the stored string is not valid
        // JSON.
        ArrayList accounts = new ArrayList();
        try {
            // 还原为 JSONObject 格式
            JSONObject storedJson = new JSONObject(tmpStoreString);

            // 准备遍历账号
            Iterator iterator = storedJson.keys();
            while (iterator.hasNext()) {
                String accountId = (String) iterator.next();
                // getJSONObject and each getString throw when a field is missing, which ends the
                // loop and drops this entry and any not yet visited.
                JSONObject item = storedJson.getJSONObject(accountId);
                String refreshToken = item.getString("refreshtoken");
                String accessToken = item.getString("accesstoken");
                String userId = item.getString("userid");
                CredentialBase tmpInfo;
                String accountKind = item.getString("account_kind");
                // Only the exact tag "google" yields AccountResult; "microsoft", as written by
                // saveAccounts, or any other value yields a TokenInfo with issuedAt reset to 0.
                if (accountKind.equals("google")) {
                    tmpInfo = new AccountResult(accountId);
                } else {
                    tmpInfo = new TokenInfo();
                    ((TokenInfo) tmpInfo).issuedAt = 0;
                }

                // 加账号列表
                tmpInfo.accessToken = accessToken;
                tmpInfo.refreshToken = refreshToken;
                tmpInfo.userId = userId;
                AccountEntry tmpAccount = new AccountEntry(accountId, tmpInfo);
                accounts.add(tmpAccount);
            }
            return accounts;
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            return accounts;
        }
    }

    // put：把账号列表序列化为 JSON 写入 SharedPreferences
    public void saveAccounts(ArrayList accounts) {
        // 生成最终要存的 JSON
        JSONObject outputJson = new JSONObject();
        // 循环遍历账号列表
        for (int accountIndex = 0; accountIndex < accounts.size(); accountIndex++) {
            // Every element must be an AccountEntry, or the cast throws ClassCastException.
            AccountEntry currentAccount = (AccountEntry) accounts.get(accountIndex);
            String accountId = currentAccount.accountId;
            JSONObject writingItem = new JSONObject();
            // The credential fields are typed Object, so a non-String token or user id throws
            // ClassCastException here.
            String accessToken = (String) currentAccount.credential.accessToken;
            String refreshToken = (String) currentAccount.credential.refreshToken;
            String userId = (String) currentAccount.credential.userId;
            // Only AccountResult credentials are tagged "google", which is the one value
            // loadAccounts checks for; every other credential is tagged "microsoft".
            String accountKind = "microsoft";

            //如果是 Google 类型打上标记
            if (currentAccount.credential instanceof AccountResult) {
                accountKind = "google";
            }

            // 加到输出列表
            try {
                writingItem.put("accesstoken", accessToken);
                writingItem.put("refreshtoken", refreshToken);
                writingItem.put("accesstoken", accessToken);
                writingItem.put("userid", userId);
                writingItem.put("account_kind", accountKind);
                // The account id is the JSON key, so a later entry with the same id replaces an
                // earlier one. If any put throws, this entry is logged and left out while the loop
                // goes on.
                outputJson.put(accountId, writingItem);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        // 保存到 SharedPreferences
        SharedPreferences tmpPreferences = context.getSharedPreferences("account_db", Context.MODE_PRIVATE);
        SharedPreferences.Editor tmpEditor = tmpPreferences.edit();
        tmpEditor.putString("account_data", outputJson.toString());
        // commit writes synchronously before returning; its boolean result is not checked.
        tmpEditor.commit();
    }

    public AnalyticsLogger getClient() {
        AppMeasurementImpl measurement = AppMeasurementImpl.getInstance(this.context, null, null);
        AnalyticsLogger logger = measurement.logger;
        AppMeasurementImpl.ensureInitialized(logger);
        return logger;
    }
}
