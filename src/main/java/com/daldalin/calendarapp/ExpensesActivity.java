/*
 * Records one day's expense amounts from nine input fields into a JSON array in shared
 * preferences, and totals the saved records for one month or for all months before opening
 * YearWiseExpenseActivity with those totals. onCreate reads the "date" and "month" extras into
 * fields, and both saveExpense and showExpenses use those fields later. Each saved record holds
 * date, month and one integer per KEYS entry. showExpenses reads the same keys back, so KEYS and
 * amountEdits must stay in the same order.
 */
package com.daldalin.calendarapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records one day's expenses and opens the month or year summary in YearWiseExpenseActivity.
 */
public class ExpensesActivity extends AppCompatActivity {

    // Amount keys, used both in the stored JSON and as YearWiseExpenseActivity's extras. The
    // order matches amountEdits.
    private static final String[] KEYS = {"kirana", "milk", "paper", "petrol", "other", "travel", "tv", "mobile", "hospital"};

    /**
     * Filled in onCreate in KEYS order, so index i of this array supplies the value stored under
     * KEYS[i].
     */
    private EditText[] amountEdits;
    SharedPreferences prefs;
    String date;
    int month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenses);
        TextView dateView = (TextView) findViewById(R.id.textDate);
        amountEdits = new EditText[]{
                (EditText) findViewById(R.id.edtKirana),
                (EditText) findViewById(R.id.edtMilk),
                (EditText) findViewById(R.id.edtPaper),
                (EditText) findViewById(R.id.edtPetrol),
                (EditText) findViewById(R.id.edtOther),
                (EditText) findViewById(R.id.edtTravel),
                (EditText) findViewById(R.id.edtTV),
                (EditText) findViewById(R.id.edtMobile),
                (EditText) findViewById(R.id.edtHospital)
        };
        Button saveButton = (Button) findViewById(R.id.btnSave);
        Button monthButton = (Button) findViewById(R.id.btnMonthExpenses);
        Button yearButton = (Button) findViewById(R.id.btnYearExpenses);
        // The same preferences file holds the "expenses" string that saveExpense writes and
        // showExpenses reads.
        prefs = getApplicationContext().getSharedPreferences("CALCULATERPREF", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        // If the extra is missing, month is 0, and both saved records and the month summary then
        // use month 0.
        month = intent.getIntExtra("month", 0);
        dateView.setText(date + " २०२१");

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveExpense();
            }
        });
        monthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month button filters by the month this screen was opened with, not by
                // anything the user enters.
                showExpenses(month, "M");
            }
        });
        yearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing -1 makes showExpenses skip its month filter and add up every saved
                // record.
                showExpenses(-1, "Y");
            }
        });
    }

    /**
     * Appends the entered amounts to the "expenses" array; an empty field counts as 0.
     */
    private void saveExpense() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("date", date);
            obj.put("month", month);
            for (int i = 0; i < KEYS.length; i++) {
                String amount = amountEdits[i].getText().toString().trim();
                // The text is trimmed before the blank check, so a field of only spaces is stored
                // as 0 and " 40 " is stored as 40.
                obj.put(KEYS[i], amount.equals("") ? 0 : Integer.parseInt(amount));
            }
            // Reads the whole stored array ("[]" before the first save), appends the new record
            // and writes the array back as one string; commit writes before the fields are cleared
            // below.
            JSONArray expenses = new JSONArray(prefs.getString("expenses", "[]"));
            expenses.put(obj);
            prefs.edit().putString("expenses", expenses.toString()).commit();
        } catch (JSONException e) {
            // On a JSON failure nothing is stored, the fields keep their text and no toast is
            // shown.
            return;
        }
        for (EditText edit : amountEdits) {
            edit.setText("");
        }
        Toast.makeText(this, "खर्च जतन केला", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sums the saved entries of monthFilter (-1 for all months) and shows them with the given
     * type, "M" or "Y".
     */
    private void showExpenses(int monthFilter, String type) {
        // One running total per KEYS index; all start at 0, so an empty store yields all zeros.
        int[] sums = new int[KEYS.length];
        // Any JSONException, such as a record missing a key, ends the scan early; the sums added
        // up to that point are still sent.
        try {
            JSONArray expenses = new JSONArray(prefs.getString("expenses", "[]"));
            for (int i = 0; i < expenses.length(); i++) {
                JSONObject obj = expenses.getJSONObject(i);
                // For example, monthFilter 3 skips every record whose month is not 3, while -1
                // keeps them all.
                if (monthFilter != -1 && obj.getInt("month") != monthFilter) {
                    continue;
                }
                for (int k = 0; k < KEYS.length; k++) {
                    sums[k] += obj.getInt(KEYS[k]);
                }
            }
        } catch (JSONException e) {
        }
        Intent intent = new Intent(ExpensesActivity.this, YearWiseExpenseActivity.class);
        double total = 0;
        for (int k = 0; k < KEYS.length; k++) {
            intent.putExtra(KEYS[k], sums[k]);
            // The total is the plain sum of the category sums, for example 100, 50 and 0 give
            // 150.0, and it is sent as a double.
            total += sums[k];
        }
        intent.putExtra("total", total);
        // The screen's own month is sent even for the year summary; the "type" extra is what tells
        // the two apart.
        intent.putExtra("month", month);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
