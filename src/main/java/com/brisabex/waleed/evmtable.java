/*
 * Builds an earned-value screen. onCreate sums the labour, material and machinery budgets read
 * from preferences into a budget at completion and reads the planned duration, and returns before
 * wiring any button if either value is missing or not a number. Four buttons open date pickers
 * whose listeners are kept in fields, and the two result buttons parse the chosen dates back from
 * the button labels. The plan result must run before the duration result, because the duration
 * result parses the planned value from the label the plan result fills. The duration result fills
 * two indicator tables, one from elapsed working days and one from entered work quantities, and
 * stores the elapsed percentage in the "durations" preferences.
 */
package com.brisabex.waleed;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DurationEndDateListener;
import app.listeners.DurationStartDateListener;
import app.listeners.EvmFirstInfoListener;
import app.listeners.EvmSecondInfoListener;
import app.listeners.PlanEndDateListener;
import app.listeners.PlanStartDateListener;

import org.joda.time.Period;
import org.joda.time.PeriodType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Views and listeners are public fields; the listener objects built from this activity, or from
 * the result-button handlers, get a reference through which these fields can be reached.
 */
public class evmtable extends AppCompatActivity {
    public Spinner holidaySpinner;
    public Button planStartBtn, planEndBtn, durationStartBtn, durationEndBtn, planingResultBtn, durationResultBtn;
    public TextView planCompleteTxt, planValueCostTxt;
    public TextView spiTxt, cpiTxt, bacTxt, evTxt, actualCostTxt, etcTxt, eacTxt, vacTxt, cvTxt, svTxt;
    public TextView spiTxt2, cpiTxt2, bacTxt2, evTxt2, acTxt2, etcTxt2, eacTxt2, vacTxt2, cvTxt2, svTxt2;
    public EditText workDoneEdit, totalWorkEdit;

    /**
     * Each listener object is built in onCreate from this activity and passed to a new
     * DatePickerDialog every time its button is tapped.
     */
    public DatePickerDialog.OnDateSetListener planStartListener;
    public DatePickerDialog.OnDateSetListener planEndListener;
    public DatePickerDialog.OnDateSetListener durationStartListener;
    public DatePickerDialog.OnDateSetListener durationEndListener;
    /**
     * Opened in onCreate only after both required values parse, and written by the duration result
     * button under "duration_key".
     */
    public SharedPreferences durationPrefs;
    // Always a decimal point, since formatted figures are parsed back with Float.parseFloat.
    public DecimalFormat formatter = new DecimalFormat("####.##", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        // Both are assigned only inside the try blocks below, whose catches return, so they are
        // definitely assigned and effectively final when the click handlers capture them.
        float original_date, bac;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evmtable);
        holidaySpinner = (Spinner) findViewById(R.id.holydayevm);
        planStartBtn = (Button) findViewById(R.id.planstartdate);
        planEndBtn = (Button) findViewById(R.id.planenddate);
        durationStartBtn = (Button) findViewById(R.id.durationstart);
        durationEndBtn = (Button) findViewById(R.id.durationend);
        planingResultBtn = (Button) findViewById(R.id.planingresult);
        durationResultBtn = (Button) findViewById(R.id.durationResult);
        workDoneEdit = (EditText) findViewById(R.id.edtworkdoneatsite);
        totalWorkEdit = (EditText) findViewById(R.id.edttotalwork);
        planCompleteTxt = (TextView) findViewById(R.id.plancompltetxt);
        planValueCostTxt = (TextView) findViewById(R.id.planvaluecost);

        spiTxt = (TextView) findViewById(R.id.spitxt);
        cpiTxt = (TextView) findViewById(R.id.cpitxt);
        bacTxt = (TextView) findViewById(R.id.bactxt);
        evTxt = (TextView) findViewById(R.id.evtxt);
        actualCostTxt = (TextView) findViewById(R.id.actulcosttxt);
        etcTxt = (TextView) findViewById(R.id.etctxt);
        eacTxt = (TextView) findViewById(R.id.eactxt);
        vacTxt = (TextView) findViewById(R.id.vactxt);
        cvTxt = (TextView) findViewById(R.id.cvtxt);
        svTxt = (TextView) findViewById(R.id.stxt);

        spiTxt2 = (TextView) findViewById(R.id.spitxt2);
        cpiTxt2 = (TextView) findViewById(R.id.cpitxt2);
        bacTxt2 = (TextView) findViewById(R.id.bactxt2);
        evTxt2 = (TextView) findViewById(R.id.evtxt2);
        acTxt2 = (TextView) findViewById(R.id.actxt2);
        etcTxt2 = (TextView) findViewById(R.id.etctxt2);
        eacTxt2 = (TextView) findViewById(R.id.eactxt2);
        vacTxt2 = (TextView) findViewById(R.id.vactxt2);
        cvTxt2 = (TextView) findViewById(R.id.cvtxt2);
        svTxt2 = (TextView) findViewById(R.id.sctxt2);

        //==== BUDGET ANALYSIS
        try{
            // Each budget part is stored as a string; a missing key falls back to the default,
            // which is not a number, so any missing or malformed part lands in the catch.
            SharedPreferences Labour_BU=getApplicationContext().getSharedPreferences("labour_BU", Context.MODE_PRIVATE);
            String laboour = Labour_BU.getString("laboours","");
            float labour = Float.parseFloat(laboour);
            SharedPreferences material_BU=getApplicationContext().getSharedPreferences("material_BU", Context.MODE_PRIVATE);
            String materials = material_BU.getString("materials","");
            float material = Float.parseFloat(materials);
            SharedPreferences machine_BU=getApplicationContext().getSharedPreferences("machine_BU", Context.MODE_PRIVATE);
            String machnies = machine_BU.getString("machnies","");
            float machinery =  Float.parseFloat(machnies);
           float totalbudget =  labour + material + machinery;

            // Rounds the total to at most two decimals by formatting and parsing back, e.g. labour
            // 500, material 400.456 and machinery 300 sum to 1200.456, kept as 1200.46.
            bac = Float.parseFloat(formatter.format(totalbudget));
        }catch (Exception e){
           // Returning here leaves every button without a click handler, so the screen shows but
           // computes nothing.
           Toast.makeText(this,"BAC is Empty",Toast.LENGTH_SHORT).show();
          return;

        }
    // original date
            SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
         // Planned duration in days; it is the divisor of the percentage in both result handlers,
         // so a stored zero gives an infinite float rather than an exception.
         String daysPlan = sharedPref.getString("name","");
        try {
            original_date = Float.parseFloat(daysPlan);
        }catch (Exception e){
         Toast.makeText(this,"No Value of Original Duration",Toast.LENGTH_SHORT).show();
             return;
        }

        durationPrefs = getSharedPreferences("durations", Context.MODE_PRIVATE);

        // Today's date is captured once here and seeds every picker on each tap.
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        planStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(evmtable.this,"start Project",Toast.LENGTH_SHORT).show();
                DatePickerDialog dialog = new DatePickerDialog(evmtable.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        planStartListener,
                        year,month,day);

                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        // Assigned after the click handler is set; the handler reads the field only when tapped,
        // which happens after onCreate returns, so the dialog always gets this listener.
        planStartListener = new PlanStartDateListener(this);
        //plan end date
        planEndBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(evmtable.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        planEndListener, year,month,day);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        planEndListener = new PlanEndDateListener(this);
        // Durations
        // starts date of plan
        durationStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(evmtable.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        durationStartListener, year,month,day);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        durationStartListener = new DurationStartDateListener(this);
        // ends date of plan
        durationEndBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(evmtable.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        durationEndListener, year,month,day);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        durationEndListener = new DurationEndDateListener(this);

      // Final copies let the anonymous handlers use the budget; BAC and bac_2 re-round a value
      // already rounded above, so all three hold the same number.
      final float  budgeted_cost_of_work_scheduled = bac;
         float BAC = Float.parseFloat(formatter.format(budgeted_cost_of_work_scheduled));
         float bac_2 = Float.parseFloat(formatter.format(budgeted_cost_of_work_scheduled));

        //plan result button code
        planingResultBtn.setOnClickListener(new FirstInfoClick() {
            @Override
            public void onClick(View v) {
                String Holidays = null;
                float duration;
                int days;
                String percentagecomplete;
                String planvaluecost;
                String planstartbuttontxt = null;
                String planendbuttontxt ;

               try {
                   planstartbuttontxt = planStartBtn.getText().toString();
                   planendbuttontxt = planEndBtn.getText().toString();
               }catch (Exception e){
                   Toast.makeText(getApplicationContext(),"Planing Date is not Enter",Toast.LENGTH_SHORT).show();
                   planendbuttontxt = null;
               }

               try {
                     // Labels must read dd/MM/yyyy; any other text throws ParseException, which
                     // returns without touching the result labels.
                     SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
                     Date fd1 = dates.parse(planstartbuttontxt);
                     Date fd2 = dates.parse(planendbuttontxt);
                     // A start after the end returns with no message; equal dates give zero days.
                     if(fd1.getTime() > fd2.getTime()) {
                         return;
                     }
                       // Each Period measures the whole span in one unit, so the counts overlap
                       // rather than add up: a 400-day span reports 1 year, about 13 months and
                       // 400 days, and only the day count feeds the calculation.
                       Period startdate = new Period(fd1.getTime(), fd2.getTime(), PeriodType.years());
                          int year = startdate.getYears();
                         Period month = new Period(fd1.getTime(), fd2.getTime(), PeriodType.months());
                         int months = month.getMonths();
                         Period day = new Period(fd1.getTime(), fd2.getTime(), PeriodType.days());
                         days = day.getDays();
                         String date = year + "Years" + months + "Months" + days + "Days";

                              Toast.makeText(getApplicationContext(),date, Toast.LENGTH_SHORT).show();
                           Toast.makeText(getApplicationContext(), "Project date should not be larger than Today date", Toast.LENGTH_SHORT).show();

                   // the spinner value picked at the tap: 1 takes one day off per week, 2 one day
                   // off per three days
                   int holiday = Integer.parseInt(holidaySpinner.getSelectedItem().toString());
                   // Integer division drops partial periods: 30 days with setting 1 gives 30 - 4 =
                   // 26 working days, and with setting 2 gives 30 - 10 = 20.
                   if (holiday == 1) {
                       int totalDays = days;
                       Holidays = String.valueOf(totalDays - totalDays / 7);
                   }
                   if (holiday == 2) {
                       int totalDays = days;
                       Holidays = String.valueOf(totalDays - totalDays / 3);
                   }else if (holiday != 1) {
                       Toast.makeText(evmtable.this,"Error something Missing",Toast.LENGTH_SHORT).show();
                   }
                           duration  = Float.parseFloat(Holidays);
                           Holidays = String.valueOf(duration);
                      // Elapsed share of the planned duration as a percentage: 26 working days of
                      // a 52-day plan gives 50.0, which goes to the label unformatted.
                      float td =(duration/original_date) ;
                           td=td*100;
                        percentagecomplete = String.valueOf(td);

                           // Planned value is that share of the budget: 50% of 1000 gives 500,
                           // formatted because the duration handler parses this label back with
                           // parseFloat.
                           td = (td/100)*bac_2;
                         planvaluecost = formatter.format(td);

                     }catch (ParseException e){
                    e.printStackTrace();
                    return;
                }
               try {
                   planCompleteTxt.setText(percentagecomplete);
               }catch (Exception e){
                   planCompleteTxt.setText("Not Calculate Plan");
                   return;
               }
                try {
                    planValueCostTxt.setText(planvaluecost);
                    }catch (Exception e){
                    planValueCostTxt.setText("No Value PlanCost");
                    return;
                }
                final String totalDays = "Total Days ="+days+"\n"
                        +"Holidays Result ="+Holidays+"\n"
                        +"  Original Duration ="+daysPlan+"\n"
                        +" EVM Table Date ="+duration+"\n"
                        +"BAC ="+formatter.format(BAC);
                AlertDialog.Builder alert = new AlertDialog.Builder(evmtable.this);
                alert.setTitle("Total Days");
                alert.setMessage(totalDays);
                // Not cancelable, so the dialog closes only through Ok, which runs the listener.
                alert.setCancelable(false);
                // Built with this handler rather than the activity, so the listener receives the
                // FirstInfoClick whose table field leads back to this screen.
                EvmFirstInfoListener positiveButtonClickListener = new EvmFirstInfoListener(this);

                alert.setPositiveButton("Ok", positiveButtonClickListener);
                alert.create().show();

            }
        });
        // Requires the plan result to have run, since it parses the planned value from
        // planValueCostTxt; fills the first table from elapsed working days and the second from
        // the entered work quantities.
        durationResultBtn.setOnClickListener(new SecondInfoClick() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                String Holidays;
                String percentageComplete;
                int durationPercent;
                int yearDuration, monthsDuration, daysDuration;
                float planvaluecost, cost_of_work, bcws;

                // These finals are assigned only inside the try below; its catch returns, so they
                // are definitely assigned where the labels are set.
                final  String spi_11,cpi_11,bac_11,ev_11,ac_11;
                final String eac_11,vac_11,etc_11,sv_11,cv_11;

                final  String spi_22,cpi_22,bac_22,ev_22,ac_22;
                final String eac_22,vac_22,etc_22,sv_22,cv_22;

               String durationStartBtnxt = durationStartBtn.getText().toString();
               String durationEndBtnxt = durationEndBtn.getText().toString();
                SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    Date fd1 = dates.parse(durationStartBtnxt);
                    Date fd2 = dates.parse(durationEndBtnxt);
                    if (fd1.getTime() > fd2.getTime()) {
                        return;
                    }
                        Period startDateDuration = new Period(fd1.getTime(), fd2.getTime(), PeriodType.years());
                        yearDuration = startDateDuration.getYears();
                        Period monthDuration = new Period(fd1.getTime(), fd2.getTime(), PeriodType.months());
                        monthsDuration = monthDuration.getMonths();
                        Period dayDuration = new Period(fd1.getTime(), fd2.getTime(), PeriodType.days());
                        daysDuration = dayDuration.getDays();
                        String date = yearDuration + "Years" + monthsDuration + "Months" + daysDuration + "Days";
                        Toast.makeText(getApplicationContext(), date, Toast.LENGTH_SHORT).show();
                        Toast.makeText(getApplicationContext(), "Project date should not be larger than Today date", Toast.LENGTH_SHORT).show();

                        // the spinner value picked at the tap: 1 takes one day off per week, 2 one
                        // day off per three days
                        int holiday = Integer.parseInt(holidaySpinner.getSelectedItem().toString());
                        // With setting 1 the first branch's values survive, because the second if
                        // is false and the else-if is skipped; with setting 2 the else clears
                        // Holidays and the second branch refills it.
                        percentageComplete = null;
                        if (holiday == 1){
                            int totalDays = daysDuration;
                            int workingDays = totalDays - totalDays / 7;
                            Holidays = String.valueOf(workingDays);
                            // workingDays is an int but original_date is a float, so the division
                            // is done in floating point: 26 / 52 * 100 = 50.0.
                            percentageComplete = String.valueOf(workingDays / original_date * 100);
                        }else {
                            Holidays = null;
                        }
                        if (holiday == 2){
                            int totalDays = daysDuration;
                            int workingDays = totalDays - totalDays / 3;
                            Holidays = String.valueOf(workingDays);
                            percentageComplete = String.valueOf(workingDays / original_date * 100);
                        }else if (holiday != 1) {
                            Toast.makeText(evmtable.this,"Please Enter Correctly",Toast.LENGTH_SHORT).show();
                        }

                        float percentage = Float.parseFloat(percentageComplete);
                        // Elapsed fraction of the plan, e.g. 40 becomes 0.4.
                        float earnValue = percentage/100;

                        planvaluecost = Float.parseFloat(planValueCostTxt.getText().toString());
                        Float.parseFloat(planCompleteTxt.getText().toString());
                        // Truncated toward zero for storage: 46.9 becomes 46.
                        durationPercent = (int) percentage;

                        // Earned value and actual cost are both budget times the elapsed fraction,
                        // so bcws / percentage works back to the budget: budget 1000 at 40% gives
                        // 400 for both, bcws 40000 and eac_1 1000, hence CPI 1, CV 0, VAC 0 and
                        // ETC 600.
                        float earn_value = budgeted_cost_of_work_scheduled*earnValue;
                        cost_of_work = earnValue*budgeted_cost_of_work_scheduled;
                        bcws = cost_of_work*100;
                        float eac_1 = bcws/percentage;

                        // SPI and SV compare with the planned value parsed from the label, e.g.
                        // 400 against 500 gives SPI 0.8 and SV -100.
                        spi_11=formatter.format(earn_value/planvaluecost);
                        ev_11=formatter.format(earn_value);
                        ac_11=formatter.format(cost_of_work);
                        cpi_11=formatter.format(earn_value/cost_of_work);
                        eac_11=formatter.format(eac_1);
                        etc_11 = formatter.format(eac_1 - cost_of_work);
                        vac_11=formatter.format(budgeted_cost_of_work_scheduled-eac_1);
                        cv_11=formatter.format(earn_value-cost_of_work);
                        sv_11=formatter.format(earn_value-planvaluecost);
                        bac_11=formatter.format(bac);
                    }catch (ParseException e){
                        e.printStackTrace();
                        return;
                    }

                try {
                        spiTxt.setText("SPI ="+spi_11);
                        evTxt.setText("Earned Value ="+ev_11);
                        cpiTxt.setText("CPI ="+cpi_11);
                        actualCostTxt.setText("Actula Cost ="+ac_11);
                        eacTxt.setText("EAC ="+eac_11);
                        etcTxt.setText("ETC ="+etc_11);
                        vacTxt.setText("VAC ="+vac_11);
                        cvTxt.setText("CV ="+cv_11);
                        svTxt.setText("SV ="+sv_11);

                        bacTxt.setText("BAC ="+bac_11);
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(),"No Value Plan",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Progress
                float workPercent;
                try {
                    // Work share from the two quantity fields: 30 done of 60 total gives 50; a
                    // zero total gives an infinite float, and an empty or non-numeric field
                    // returns after the first table is already filled.
                    workPercent = Float.parseFloat(workDoneEdit.getText().toString())
                            / Float.parseFloat(totalWorkEdit.getText().toString()) * 100;
                }catch (Exception e){
                    Toast.makeText(evmtable.this,"Enter Worker",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The second table reuses cost_of_work and bcws from the first: budget 1000, 40%
                // elapsed and 50% work done give EV 500, EAC 40000 / 50 = 800, CPI 500 / 400 =
                // 1.25, ETC 400 and VAC 200.
                float earnValue2 = budgeted_cost_of_work_scheduled*workPercent/100;
                float eac2 = bcws/workPercent;
                spi_22=formatter.format(earnValue2/planvaluecost);
                ev_22=formatter.format(earnValue2);
                ac_22=formatter.format(cost_of_work);
                cpi_22=formatter.format(earnValue2/cost_of_work);
                eac_22=formatter.format(eac2);
                etc_22=formatter.format(eac2-cost_of_work);
                vac_22=formatter.format(budgeted_cost_of_work_scheduled-eac2);
                cv_22=formatter.format(earnValue2-cost_of_work);
                sv_22=formatter.format(earnValue2-planvaluecost);
                bac_22=formatter.format(bac);

                try {
                        spiTxt2.setText("SPI ="+spi_22);
                        cpiTxt2.setText("CPI ="+cpi_22);
                        bacTxt2.setText("BAC ="+bac_22);
                        evTxt2.setText("Earned Value ="+ev_22);
                        acTxt2.setText("Actula Cost ="+ac_22);
                        etcTxt2.setText("ETC ="+etc_22);
                        eacTxt2.setText("EAC ="+eac_22);
                        vacTxt2.setText("VAC ="+vac_22);
                        cvTxt2.setText("CV ="+cv_22);
                        svTxt2.setText("SV ="+sv_22);
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(),"No Duration Value",Toast.LENGTH_SHORT).show();
                    return;
                }

                final String items = "Total Days ="+daysDuration+"Total Months ="+monthsDuration+"Total Years ="+yearDuration+"\n"
                        +"Percentage ="+percentageComplete+"%"+"\n"

                        +"Holidays Result ="+Holidays+"\n"
                        +"Work Percent ="+workPercent;

                // commit writes synchronously, before the dialog is built, so the stored
                // percentage is in place before Ok can be pressed.
                SharedPreferences.Editor editor1 = durationPrefs.edit();
                editor1.putString("duration_key",String.valueOf(durationPercent));
                editor1.commit();


                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(evmtable.this);

                dialogBuilder.setTitle("Total Days");
                dialogBuilder.setMessage(items);
                dialogBuilder.setCancelable(false);
                // Set positive button
                dialogBuilder.setPositiveButton("Ok", new EvmSecondInfoListener(this));


                dialogBuilder.create().show();
            }



        });




    }

    /** The result buttons' click handlers; their dialogs' Ok listeners reach this screen through table. */
    public abstract class FirstInfoClick implements View.OnClickListener {
        public final evmtable table = evmtable.this;
    }

    /**
     * Same role as FirstInfoClick, for the duration result button, whose dialog takes an
     * EvmSecondInfoListener.
     */
    public abstract class SecondInfoClick implements View.OnClickListener {
        public final evmtable table = evmtable.this;
    }
}
