/*
 * Collects a project's start date, end date, budget and a holiday option, then works out the span
 * between the two dates and a working-day count. The picked dates and the budget go into their own
 * SharedPreferences files, and onCreate reads them back, so the buttons and the budget field show
 * the last values on the next launch. The calculate handler parses both dates from the button
 * labels and builds three Joda-Time periods. It then removes holidays according to the spinner's
 * choice and saves the working-day count under "name" in "MyUserPrefs", which checks reads as its
 * duration. Finally it shows the figures in a dialog.
 */
package com.brisabex.waleed;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.joda.time.Period;
import org.joda.time.PeriodType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class Ui1 extends AppCompatActivity {
    public Button startButton, endButton, calculateButton;
    public EditText projectBudgetEdit;
    public Spinner holidaySpinner;
    /**
     * Each field opens one named preferences file. budgetPrefs, startProjectPrefs and
     * endProjectPrefs are the same files onCreate reads back through the application context, so
     * values written by the handlers reappear on the next launch.
     */
    public SharedPreferences budgetPrefs, userPrefs, startProjectPrefs, endProjectPrefs;
    /**
     * Both are assigned further down in onCreate, after the click listeners that use them. This
     * works because the click handlers read these fields only when a button is tapped, and by then
     * both are set.
     */
    public DatePickerDialog.OnDateSetListener startDateListener,endDateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui1);

        projectBudgetEdit = findViewById(R.id.projectBudget_Ui);

        startButton = findViewById(R.id.bt_strt);
        endButton = findViewById(R.id.bt_end);
        calculateButton = findViewById(R.id.bt_calculate);
        holidaySpinner = findViewById(R.id.holyday);

        // The calculate handler stores the working-day result here under "name", and checks parses
        // that value as the project duration.
        userPrefs = getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        budgetPrefs = getSharedPreferences("projectBudget", Context.MODE_PRIVATE);
        startProjectPrefs = getSharedPreferences("startProject", Context.MODE_PRIVATE);
        endProjectPrefs = getSharedPreferences("EndProject", Context.MODE_PRIVATE);

        //today's date is shown first in the start and end date pickers
        Calendar startCalender = Calendar.getInstance();
        final int year = startCalender.get(Calendar.YEAR);
        final int month = startCalender.get(Calendar.MONTH);
        final int day = startCalender.get(Calendar.DAY_OF_MONTH);

        // The stored end date set below replaces this label at once. With nothing stored,
        // getString returns the default "", so the button ends up blank instead of showing this
        // text.
        endButton.setText("End Project");

        //Calling data from Shared Preferences
        SharedPreferences budgdetPrefs = getApplicationContext().getSharedPreferences("projectBudget", Context.MODE_PRIVATE);
        String message = budgdetPrefs.getString("projects", "");
        projectBudgetEdit.setText(message);

        SharedPreferences startPrefs = getApplicationContext().getSharedPreferences("startProject", Context.MODE_PRIVATE);
        String message2 = startPrefs.getString("strt", "");
        startButton.setText(message2);

        SharedPreferences endPrefs = getApplicationContext().getSharedPreferences("EndProject", Context.MODE_PRIVATE);
        String message3 = endPrefs.getString("end", "");
        endButton.setText(message3);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog opens on the date captured when onCreate ran, not on the last picked
                // date. The listener is read from the field at tap time.
                DatePickerDialog startCalenderView = new DatePickerDialog(Ui1.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth,startDateListener, year, month, day);
                // requireNonNull turns a null window into an immediate NullPointerException. The
                // transparent background leaves only the picker's own themed content visible.
                Objects.requireNonNull(startCalenderView.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                startCalenderView.show();
            }
        });
        startDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, hence month + 1. For 5 March 2024 this builds
                // "5/3/2024" with no zero padding.
                final String strt = day + "/" + (month + 1) + "/" + year;
                try {

                    startButton.setText(strt);
                    // The label is read back so that the stored text is exactly what the button
                    // shows.
                    String nstrt = startButton.getText().toString();

                    SharedPreferences.Editor editor = startProjectPrefs.edit();
                    editor.putString("strt", nstrt);
                    // commit writes synchronously, so the date is saved before the handler
                    // returns. onCreate restores it from the same "strt" key.
                    editor.commit();

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Enter Start Date", Toast.LENGTH_SHORT).show();
                }
            }
        };

        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog endCalenderView = new DatePickerDialog(Ui1.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, endDateListener, year, month, day);
                Objects.requireNonNull(endCalenderView.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                endCalenderView.show();
            }
        });
        endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                // This uses the same day/month/year form as the start date, so calculate can parse
                // both with one pattern.
                final String date = day + "/" + (month + 1) + "/" + year;
                try {

                    endButton.setText(date);
                    String nend = endButton.getText().toString();

                    SharedPreferences.Editor editor = endProjectPrefs.edit();
                    editor.putString("end", nend);
                    // The date is stored under "end", the key onCreate reads back into the end
                    // button.
                    editor.commit();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Enter End Date", Toast.LENGTH_SHORT).show();
                }
            }
        };
        calculateButton.setOnClickListener(new View.OnClickListener()
                                           {
                                               @SuppressLint("SetTextI18n")
                                               @Override
                                               public void onClick(View view)
                                               {
                                                   // Both dates come from button text; a blank button
                                                   // (nothing picked yet) makes parse throw
                                                   // ParseException, caught below with a toast.
                                                   String endDate = endButton.getText().toString();
                                                   String startDate = startButton.getText().toString();
                                                   // When parsing, the digit counts in the pattern are
                                                   // ignored for numeric fields separated by slashes.
                                                   // Unpadded labels such as "5/3/2024" therefore still
                                                   // parse as 5 March 2024.
                                                   SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                                                   try
                                                   {
                                                       Date date1 = sdf.parse(startDate);
                                                       Date date2 = sdf.parse(endDate);
                                                       int days, months, years;

                                                       // These are millisecond instants at local midnight
                                                       // of each parsed day, and comparing them orders the
                                                       // dates.
                                                       long start = date1.getTime();
                                                       long end = date2.getTime();

                                                       // Equal dates pass this check and give all-zero
                                                       // figures. An end date earlier than the start goes
                                                       // to the else branch.
                                                       if (start <=end)
                                                       {
                                                           // Three spans are built with different period
                                                           // types so that years, months and days each come
                                                           // from their own one; getYears, getMonths and
                                                           // getDays pick the figure from each.
                                                           Period diffep = new Period(start, end, PeriodType.years());
                                                           Period difdm = new Period(start, end, PeriodType.months());
                                                           Period diffda = new Period(start, end, PeriodType.days());

                                                           String dys, mnths, yrs;
                                                           // Each getter returns the whole span in its own
                                                           // unit, not a remainder. For example, 1/1/2024 to
                                                           // 15/3/2024 gives 0 years, 2 months and 74 days.
                                                           days = diffda.getDays();
                                                           months = difdm.getMonths();
                                                           years = diffep.getYears();

                                                           yrs = String.valueOf(years);
                                                           mnths = String.valueOf(months);
                                                           dys = String.valueOf(days);

                                                           String result = yrs + "Years" + mnths + "Months" + dys + "Days";
                                                           Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT);

                                                           //removing holidays from the total days depending on the selected option
                                                           int holidays;
                                                           // The text of the spinner entry must be a whole
                                                           // number. Option 1 removes one day in seven, and
                                                           // option 2 removes one day in three.
                                                           String holis = holidaySpinner.getSelectedItem().toString();
                                                           int index = Integer.parseInt(holis);
                                                           String holi = null;

                                                           if(index==1)
                                                           {
                                                               int houri = days;
                                                               // Integer division drops the remainder. For 74 days:
                                                               // 74 / 7 = 10 holidays, leaving 64 working days.
                                                               holidays = houri / 7;
                                                               houri -= holidays;

                                                               holi = String.valueOf(houri);
                                                           }
                                                           else if (index == 2)
                                                           {
                                                               int houri = days;
                                                               // For 74 days: 74 / 3 = 24 holidays, leaving 50
                                                               // working days.
                                                               holidays = houri / 3;
                                                               houri -= holidays;

                                                               holi = String.valueOf(houri);
                                                           } else
                                                           {
                                                               // For any other option holi stays null. String
                                                               // concatenation then prints it as "null" in the
                                                               // dialog text.
                                                               Toast.makeText(Ui1.this, "Please Write Correctly", Toast.LENGTH_SHORT).show();
                                                           }

                                                           // The text lists the total days twice, then months
                                                           // and years, and ends with the working-day count
                                                           // after holidays.
                                                           String message = "Total Days =" + dys + "\nTotal Days =" + dys + "Total Months =" + mnths + "Total Years =" + yrs + "\nwith holydays =" + holi;

                                                           //storing value to shared preferences
                                                           SharedPreferences.Editor editor = userPrefs.edit();
                                                           editor.putString("name", holi);
                                                           editor.commit();

                                                           String projectBudget = projectBudgetEdit.getText().toString();

                                                           SharedPreferences.Editor editors = budgetPrefs.edit();
                                                           // The budget is stored under "projects", which
                                                           // onCreate puts back into the budget field.
                                                           editors.putString("projects", projectBudget);
                                                           editors.commit();

                                                           AlertDialog.Builder calculatorBuilder = new AlertDialog.Builder(Ui1.this);

                                                           calculatorBuilder.setTitle("Total Days");
                                                           calculatorBuilder.setMessage(message);
                                                           // The dialog is not cancelable, so it closes only
                                                           // through its Ok button.
                                                           calculatorBuilder.setCancelable(false);
                                                           calculatorBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
                                                           {
                                                               @Override
                                                               public void onClick(DialogInterface dialogInterface, int i)
                                                               {
                                                                   Toast.makeText(Ui1.this, "You see the total days of your project", Toast.LENGTH_SHORT).show();
                                                               }
                                                           });
                                                           AlertDialog alertDialog = calculatorBuilder.create();
                                                           alertDialog.show();
                                                       } else
                                                       {
                                                           // Reached when the end date is earlier than the
                                                           // start date.
                                                           Toast.makeText(getApplicationContext(), "Project date should not be larger than Today date", Toast.LENGTH_SHORT).show();
                                                       }

                                                   } catch (ParseException e) {
                                                       e.printStackTrace();
                                                       Toast.makeText(getApplicationContext(), "Enter Start and End Date", Toast.LENGTH_SHORT).show();
                                                   }
                                               }
                                           }
        );
    }
}
