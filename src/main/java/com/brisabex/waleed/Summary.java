/*
 * Reads project, budget, labour, material and machinery figures saved as strings in separate
 * SharedPreferences files, shows each on its own TextView, derives progress values from them, and
 * lets the user save the shown texts as a PDF. onCreate parses the stored values in a fixed order;
 * the first missing or non-numeric value puts a prompt on its view and returns, leaving later
 * views unfilled and the PDF button without a listener. The derived values scale labour, machinery
 * and total units and the project length by the stored duration percentage. The button handler
 * copies the current view texts into fields, joins them with newlines and writes them with iText
 * under the app's external files directory.
 */
package com.brisabex.waleed;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class Summary extends AppCompatActivity {

    /**
     * Filled by onCreate; the PDF handler later reads their text back, so what is saved is exactly
     * what is on screen.
     */
    public  TextView projectdurtion,totalprojectbudget,budgetused,budgetremin,totallabourunits,labourdoneinHours,remaingHours,totallabourexpensess,materiaworkHours,materialPay,total_machine_units,machinedoneinHours,machineworkremain,actualunits,afterbudgetexpense, duration,daypassinwork,remaingdays ,maschinery_Pay;
    public Button creatpdfButton;
    /**
     * Holds the view texts gathered at click time. Several names match locals inside onCreate;
     * those locals shadow these fields, so the fields stay null until the button is pressed.
     */
    public  String proDur,BuReZKE,Pruni,Lwrdi,Rhuri,mwrDH,maPayi,totLUi,macPai,Mawrdhi,Mauni,bac,dutN,dayps,drmngs,summaryTextString;

    /**
     * Used only for the budget-used sum; '#' digits drop trailing zeros, so 6500.0 shows as 6500
     * and 1234.567 as 1234.57. Other numbers go through String.valueOf or string concatenation and
     * keep every float digit.
     */
    public DecimalFormat decimalFormat=new DecimalFormat("####.##");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);

    projectdurtion=findViewById(R.id.project_durtiaonsui1);
    totalprojectbudget=findViewById(R.id.totalproject_budgetui1);
    budgetused=findViewById(R.id.budeget_used_in_activty);
    budgetremin=findViewById(R.id.budget_remain);
    totallabourunits=findViewById(R.id.total_labour_units);
    labourdoneinHours=findViewById(R.id.labour_wrk_done);
    remaingHours=findViewById(R.id.time_remaing_hour);
    totallabourexpensess=findViewById(R.id.total_labour_expences);
    materiaworkHours=findViewById(R.id.material_work_hours);
    total_machine_units=findViewById(R.id.total_machinery_units);
    machinedoneinHours=findViewById(R.id.machiner_wrk_done_in_hours);
    machineworkremain=findViewById(R.id.machinery_wrk_remaing_hour);
    actualunits=findViewById(R.id.actual_units_summary);
   afterbudgetexpense=findViewById(R.id.after_expenses_budget);
   duration=findViewById(R.id.orignal_duration);
   daypassinwork=findViewById(R.id.day_pass_in_work);
   remaingdays=findViewById(R.id.remaing_days);
   materialPay=findViewById(R.id.materialPayss);
   maschinery_Pay=findViewById(R.id.machinery_Pay);

        creatpdfButton=findViewById(R.id.creatpdf);

       // Request the storage permission
        final int REQUEST_EXTERNAL_STORAGE = 0;
        String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // The request is asynchronous; onCreate carries on at once and builds the summary without
        // waiting for the user's answer.
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);


        // Declared outside the try so later code can use it; the return in the catch makes it
        // definitely assigned for the compiler, and the same pattern repeats for each float below.
        float Project_Duration;
        try {

            SharedPreferences prefs1 = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);

             // An absent key yields the empty default, which Float.parseFloat rejects, so a
             // missing entry lands in the catch just like non-numeric text.
             String proDur = prefs1.getString("name","");

            String proDu= "Project ="+proDur;
            projectdurtion.setText(proDu);


            // The label is set before parsing, so for an unparsable value the catch overwrites it
            // with the prompt.
            Project_Duration=Float.parseFloat(proDur);
        }
        catch (Exception ae){

            projectdurtion.setText("Go Back Write Duration");

            return;


        }


        float Total_Project_Budget;
        try {
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("projectBudget", Context.MODE_PRIVATE);

             String Pruni = prefs.getString("projects","");

            String Prub="Project Budget = "+Pruni;
            totalprojectbudget.setText(Prub);

            Total_Project_Budget=Float.parseFloat(Pruni);

        }
        catch (Exception ae){

            totalprojectbudget.setText("Write Total Project");

            return;


        }
        float durations;
        try {

            SharedPreferences prefs = getApplicationContext().getSharedPreferences("durations", Context.MODE_PRIVATE);

             String dutN = prefs.getString("duration_key","");

            // The stored duration is a progress percentage, e.g. 25 means a quarter of the work is
            // done; every derived value below divides it by 100.
            String activ= "Duration = "+dutN+"%";
            duration.setText(activ);

            durations=Float.parseFloat(dutN);

        }
        catch (Exception ae){

            duration.setText("Enter Duration Go Back");

            return;


        }
        float Budget_used;
       try {

           SharedPreferences prefs = getApplicationContext().getSharedPreferences("labour_BU", Context.MODE_PRIVATE);

           String Labou = prefs.getString("laboours", "");


           SharedPreferences prefs1 = getApplicationContext().getSharedPreferences("material_BU", Context.MODE_PRIVATE);
           String Materia = prefs1.getString("materials", "");


           SharedPreferences prefs2 = getApplicationContext().getSharedPreferences("machine_BU", Context.MODE_PRIVATE);
           String Maschineries = prefs2.getString("machnies", "");

           float Labo = Float.parseFloat(Labou);
           float Materi = Float.parseFloat(Materia);
           float Machiner = Float.parseFloat(Maschineries);
           // Sum of the three category values; e.g. 3000 + 2000 + 1500 gives 6500, which is later
           // subtracted from the total budget.
           Budget_used = Labo + Materi + Machiner;

            String bacText = decimalFormat.format(Budget_used);

           budgetused.setText("BAC ="+bacText);



   }
   catch (Exception ae){

       budgetused.setText("BAC is Not there");

       return;


   }
        float bacExpense;
   try{
       // bacExpense gets no view here; it appears only at the end as the After Expense line, and a
       // failure shows a toast instead of a view prompt.
       SharedPreferences prefs = getApplicationContext().getSharedPreferences("BAC", Context.MODE_PRIVATE);


       String Init_bac = prefs.getString("bacojama","");
       bacExpense=Float.parseFloat(Init_bac);
   }
   catch (Exception ae){

       Toast.makeText(getApplicationContext(),"BAC Expenses ",Toast.LENGTH_SHORT).show();

       return;


   }
        float Labour_wrk;
        try{
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("labour_wrk_hurs", Context.MODE_PRIVATE);


             String Lwrdi = prefs.getString("lab_wrkhurs", "");

            String towlb="Total Labour Units ="+Lwrdi;


             // Parsed before the label is set, so on failure only the prompt reaches
             // totallabourunits.
             Labour_wrk=Float.parseFloat(Lwrdi);
            totallabourunits.setText(towlb);

        }
        catch (Exception ae){

            totallabourunits.setText("Write Labour Work/hur");

            return;


        }


        // The labour pay value is validated but not kept; the label shows the raw stored text.
        try {
            SharedPreferences prefs2 = getApplicationContext().getSharedPreferences("LabourPay", Context.MODE_PRIVATE);


             String Rhuri = prefs2.getString("LabPayKey", "");


            // only checks that the stored value is a number
            Float.parseFloat(Rhuri);


            String rhu="Labour Pay = "+Rhuri;

            totallabourexpensess.setText(rhu);

        }
        catch (Exception ae) {

            totallabourexpensess.setText("Write Again Labour Expense");

            return;

        }

        float materialworkhours;
try{

    SharedPreferences prefs3 = getApplicationContext().getSharedPreferences("material_workhours", Context.MODE_PRIVATE);


    String mwrDH = prefs3.getString("matKeyWrk", "");


    materialworkhours=Float.parseFloat(mwrDH);


    String mu = "Material Work Hours ="+mwrDH;
    materiaworkHours.setText(mu);


}
catch (Exception ae){

    materiaworkHours.setText("Write Again Labour Expense");

    return;


}

// Same handling as labour pay: the parse only validates, and the label shows the raw stored text.
try{
    SharedPreferences prefs4 = getApplicationContext().getSharedPreferences("MaterialPay", Context.MODE_PRIVATE);


     String maPayi = prefs4.getString("matPayKey", "");

    // only checks that the stored value is a number
    Float.parseFloat(maPayi);


    String mapi = "Material Pay = "+maPayi;
    materialPay.setText(mapi);
}
catch (Exception ae){

    materialPay.setText("Material Pay Enter again");

    return;


}

        float machine_work_hours;
       try{
           SharedPreferences prefs5= getApplicationContext().getSharedPreferences("machine_workhurs", Context.MODE_PRIVATE);


          String Mawrdhi = prefs5.getString("Machineworkhours", "");

           machine_work_hours=Float.parseFloat(Mawrdhi);


           String mwh = "Total Machinery/Day = "+ Mawrdhi;

           total_machine_units.setText(mwh);

       }
       catch (Exception ae){

           total_machine_units.setText("Enter Machinery/Day");

           return;


       }

        float labour_done;
       try {

           SharedPreferences prefs2 = getApplicationContext().getSharedPreferences("MachinePay", Context.MODE_PRIVATE);


            // The machinery pay text is shown as stored, without parsing.
            String macPai = prefs2.getString("MachinePaykey", "");
           maschinery_Pay.setText("Machinery Pay = "+macPai);


           // Labour units done so far: 200 units at a 25% duration gives 50, leaving 150 for
           // Labour_remain below.
           labour_done=(Labour_wrk*durations/100);


       }
       catch (Exception ae) {

           maschinery_Pay.setText("Enter Machinery Pay");

           return;

       }

        float Labour_remain;
           try {

               String labe = "Labour Work Done =" + labour_done;
               labourdoneinHours.setText(labe);

               Labour_remain=Labour_wrk-labour_done;

           }
           catch (Exception ae){

               labourdoneinHours.setText("Labour Work Done");

               return;

           }

         try{
             String labr="Remaining Hours ="+String.valueOf(Labour_remain);
             remaingHours.setText(labr);

         }
         catch (Exception ae) {

             remaingHours.setText("Remaining Hours");

             return;

         }
         // Same scaling for machinery: 80 hours at 25% gives 20 done and 60 remaining.
         float machine_done=(machine_work_hours*durations/100);


         float machine_remain=machine_work_hours-machine_done;
         String ma="Machiner Work Remain ="+String.valueOf(machine_remain);

         try {

             machineworkremain.setText(ma);
         }
         catch (Exception ae){


             machineworkremain.setText("Machine Work Remain");

             return;

         }

         float total_Units=machine_work_hours+materialworkhours+Labour_wrk;
         // Units still to do across all three categories: 200 + 100 + 50 = 350 at 25% leaves
         // 262.5.
         float act_units=total_Units-(total_Units*durations/100);

        String au="Actual Units ="+String.valueOf(act_units);
        try {
          actualunits.setText(au);
        }

        catch (Exception ae) {

            actualunits.setText("Actual Units");

            return;

         }


         // The int cast truncates toward zero: 25% of a 30-day project is 7.5, shown as 7.
         int daypas=(int) (durations*Project_Duration/100);

         String dapa=("Day Pass In Work = "+daypas);
        try{
           daypassinwork.setText(dapa);}

        catch (Exception ae) {

            daypassinwork.setText("Day Pass In Work");

            return;

        }

        // Uses the truncated day count, so the example above gives 30 - 7 = 23.
        int remaindays=(int) (Project_Duration-daypas);
        String remaindaysText=("Remaining Days = "+remaindays);

        try{
            remaingdays.setText(remaindaysText);}
        catch (Exception ae) {

            remaingdays.setText("Remaining Days");

            return;

        }

        // Total budget minus the summed category values, unformatted; e.g. 10000 - 6500 shows
        // 3500.0.
        String Budget_remainS="Budget Remain ="+String.valueOf(Total_Project_Budget-Budget_used);
        try {
            budgetremin.setText(Budget_remainS);
        }

        catch (Exception ae) {

            budgetremin.setText("Budget Remain");

            return;

        }


        String machin="Machine work Done ";
        machin=machin+machine_done;
        try{
            machinedoneinHours.setText(machin);}
        catch (Exception ae) {

            machinedoneinHours.setText(machin);

            return;

        }

        String afr="After Expense =";
        // Float concatenation shows the full float text, e.g. 1200.0, not the DecimalFormat form.
        afr=afr+bacExpense;

        try {
            afterbudgetexpense.setText(afr);
        }
        catch (Exception ae) {

            afterbudgetexpense.setText("After Expense");;

            return;

        }


// collects the summary texts and writes them into a PDF file

        creatpdfButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {



   // Reads the views at click time, so the PDF reflects whatever onCreate last wrote. Fifteen
   // views are read; the total budget, budget used, material pay and machinery pay lines are not
   // part of the PDF text. Some fields now hold different lines than their same-named locals did,
   // e.g. Pruni holds the labour units line.
   proDur= projectdurtion.getText().toString();
   BuReZKE= budgetremin.getText().toString();
        Pruni    =totallabourunits.getText().toString();
       Lwrdi =labourdoneinHours.getText().toString();
        Rhuri =remaingHours.getText().toString();
       mwrDH=materiaworkHours.getText().toString();
        maPayi=totallabourexpensess.getText().toString();
       totLUi= total_machine_units.getText().toString();
        macPai=machinedoneinHours.getText().toString();
         Mawrdhi=machineworkremain.getText().toString();
        Mauni=actualunits.getText().toString();
       bac=afterbudgetexpense.getText().toString();
        dutN=duration.getText().toString();
       dayps= daypassinwork.getText().toString();
       drmngs= remaingdays.getText().toString();


    // Joined with newlines so each label sits on its own line inside the single paragraph added
    // below.
    summaryTextString=proDur+"\n"+BuReZKE+"\n"+Pruni+"\n"+Lwrdi+"\n"+
                Rhuri+"\n"+mwrDH+"\n"+maPayi+"\n"+totLUi+"\n"+macPai+"\n"+Mawrdhi+"\n"+Mauni+
                "\n"+bac+"\n"+dutN+"\n"+dayps+"\n"+drmngs;






                    try {

                // Files under getExternalFilesDir belong to this app's external storage area and
                // are removed with the app.
                String pdfSourcePath = getExternalFilesDir(null) + "/PDF Practice";

                File folder = new File(pdfSourcePath);

				/*
				 * Make sure the PDF directory exists.
				 */

                if (!folder.exists()) {
                    // mkdir creates only the last path level; the parent comes from
                    // getExternalFilesDir, which creates it when it returns a path.
                    folder.mkdir();
                }

                // A fixed file name means every save replaces the previous PDF, since the
                // FileOutputStream below truncates an existing file.
                File file = new File(folder.getAbsolutePath() + "/MYPDF.pdf");

                if (!file.exists()) {

                        file.createNewFile();

                }



                        Document pdfDocument = new Document();

                        // Must be called before open() so that content added afterwards is written
                        // to the file.
                        PdfWriter.getInstance(pdfDocument, new FileOutputStream(file.getAbsoluteFile()));

                        pdfDocument.open();
                        Paragraph mtitle = new Paragraph();
                        mtitle.add("Summary");
                        // Spacing is in points and separates the centred title from the body text.
                        mtitle.setSpacingAfter(10);
                        mtitle.setAlignment(Element.ALIGN_CENTER);


                        pdfDocument.add(mtitle);
                        // A Paragraph held as a Phrase; the newline-joined text goes in as one
                        // block.
                        Phrase msummarytext=new Paragraph();

                                msummarytext.add(summaryTextString);
                                pdfDocument.add(msummarytext);



                        // The PDF in the file is complete only after close(), so the success toast
                        // follows it.
                        pdfDocument.close();

                        Toast.makeText(Summary.this, "Your PDF Saved \n Location:" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // Covers failures creating or opening the file; the toast is the user's
                        // only feedback.
                        e.printStackTrace();
                        Toast.makeText(Summary.this, "PDF not saved", Toast.LENGTH_SHORT).show();

                    } catch (DocumentException e) {
                        // Raised by PdfWriter.getInstance or when adding elements to the document.
                        e.printStackTrace();
                        Toast.makeText(Summary.this, "PDF not saved", Toast.LENGTH_SHORT).show();
                    }

            }
        });

    }
}
