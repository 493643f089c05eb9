/*
 * Lazily builds one shared list of product entries from four JSON assets, each with a "PROD"
 * array, appended in the order Magic, Mesh, dLAN, Repeater. Get returns the first entry whose
 * five-character FF equals a given code, so this order decides which entry wins when codes repeat.
 * getGrouped returns the entries of one type, and for Magic one mesh setting, dropping
 * neighbouring duplicate names. Load problems show up as Crashlytics custom keys or as a type left
 * empty.
 */
package com.cyrazo.dlan2.model.repositories.Products;

import com.cyrazo.dlan2.model.Constants;
import com.cyrazo.dlan2.model.unsorted.AssetsHelper;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListProductFF
{
    /**
     * volatile so the unlocked read in getInstance sees a fully constructed list.
     */
    private static volatile ListProductFF INSTANCE = null;

    public static ListProductFF getInstance()
    {
        if (INSTANCE==null)
        {
            synchronized (ListProductFF.class) {
                if (INSTANCE==null) {
                    INSTANCE = new ListProductFF();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Filled only in the constructor, and every stored entry has a non-empty FF.
     */
    private List<ProductFF> m_listProducts = new ArrayList<>();
    public final List<String> m_load_errors = new ArrayList<>();

    private ListProductFF()
    {
        final long start = System.currentTimeMillis();
        AssetsHelper assetsHelper = new AssetsHelper();
        m_listProducts.clear();

        JSONObject jo;
        JSONArray jArr;

        int i;

        // Magic
        {
            // Entries are collected in a temporary list, so a JSONException discards only this
            // type's entries while the types already added stay.
            List<ProductFF> tempMagic = new ArrayList<>();
            try {
                final String data = assetsHelper.loadMagicProductFFList();
                jo = new JSONObject (data);
                jArr = jo.getJSONArray("PROD");
                if (jArr != null)
                {
                    for (i = 0; i < jArr.length (); i++)
                    {
                        if(jArr.get (i)!=null)
                        {
                            ProductFF it = ProductFF.__ProductFF_FromJson ((JSONObject) jArr.get (i), Constants.ProductType.Magic, false);
                            // Entries that fail to convert or lack an FF are skipped. The same key
                            // is used for every type, so only the last such message remains in a
                            // crash report.
                            if(it==null)
                                FirebaseCrashlytics.getInstance().setCustomKey("ListProductFF", "magic products load - null");
                            else if(it==null || it.FF==null || it.FF.length()<=0)
                                FirebaseCrashlytics.getInstance().setCustomKey("ListProductFF", "magic products load - null Second place");
                            else
                                tempMagic.add (it);
                        }
                    }
                }
            }
            catch(JSONException e)
            {
                // Entries already read from this array are dropped too.
                tempMagic.clear();
            }
            m_listProducts.addAll(tempMagic);
        }

        // Mesh
        {
            List<ProductFF> tempMagic = new ArrayList<>();
            try
            {
                final String data = assetsHelper.loadMeshProductFFList();
                jo = new JSONObject (data);
                jArr = jo.getJSONArray("PROD");
                if (jArr != null)
                {
                    for (i = 0; i < jArr.length (); i++)
                    {
                        if(jArr.get (i)!=null)
                        {
                            // Same as the Magic block, but entries are marked as mesh, which
                            // getGrouped uses to tell the two Magic lists apart.
                            ProductFF it = ProductFF.__ProductFF_FromJson ((JSONObject) jArr.get (i), Constants.ProductType.Magic, true);
                            if(it==null)
                                FirebaseCrashlytics.getInstance().setCustomKey("ListProductFF", "mesh products load - null");
                            else if(it==null || it.FF==null || it.FF.length()<=0)
                                FirebaseCrashlytics.getInstance().setCustomKey("ListProductFF", "mesh products load - null Seconds place");
                            else
                                tempMagic.add (it);
                        }
                    }
                }
            }
            catch(JSONException e)
            {
                tempMagic.clear();
            }
            m_listProducts.addAll(tempMagic);
        }

        // dLAN
        {
            List<ProductFF> tempdLAN = new ArrayList<>();
            try
            {
                final String data = assetsHelper.loadDLANProductFFList();
                jo = new JSONObject (data);
                jArr = jo.getJSONArray("PROD");
                if (jArr != null)
                {
                    for (i = 0; i < jArr.length (); i++)
                    {
                        if(jArr.get (i)!=null)
                        {
                            ProductFF it = ProductFF.__ProductFF_FromJson ((JSONObject) jArr.get (i), Constants.ProductType.dLAN, false);
                            if(it==null)
                                FirebaseCrashlytics.getInstance().setCustomKey("ListProductFF", "dLAN products load - null");
                            else if(it==null || it.FF==null || it.FF.length()<=0)
                                FirebaseCrashlytics.getInstance().setCustomKey("ListProductFF", "dLAN products load - null Seconds place");
                            else
                                tempdLAN.add (it);
                        }
                    }
                    // Sorts by L1+L2 with "cyrazo " removed before lower-casing, so "Cyrazo "
                    // stays in the key. Magic and Mesh keep file order. getGrouped merges only
                    // neighbouring equal names, so this order decides which duplicates merge.
                    Collections.sort(tempdLAN, new Comparator<ProductFF>()
                    {
                        @Override
                        public int compare(ProductFF o1, ProductFF o2) {
                            String s = (o1.L1 +o1.L2).replace("cyrazo ", "");
                            String t = (o2.L1 +o2.L2).replace("cyrazo ", "");
                            return s.toLowerCase().compareTo(t.toLowerCase());
                        }
                    });
                }
            }
            catch(JSONException e)
            {
                tempdLAN.clear();
            }
            // dLAN entries come after Magic and Mesh, so Get prefers a Magic or Mesh entry with
            // the same FF.
            m_listProducts.addAll(tempdLAN);
        }

        // Repeater
        {
            List<ProductFF> tempRepeater = new ArrayList<>();
            try
            {
                final String data = assetsHelper.loadRepeaterProductFFList();
                jo = new JSONObject (data);
                jArr = jo.getJSONArray("PROD");
                if (jArr != null)
                {
                    for (i = 0; i < jArr.length (); i++)
                    {
                        if (jArr.get (i) != null)
                        {
                            ProductFF it = ProductFF.__ProductFF_FromJson ((JSONObject) jArr.get (i), Constants.ProductType.Repeater, false);
                            if(it==null)
                                FirebaseCrashlytics.getInstance().setCustomKey("ListProductFF", "repeater products load - null");
                            else if(it==null || it.FF==null || it.FF.length()<=0)
                                FirebaseCrashlytics.getInstance().setCustomKey("ListProductFF", "repeater products load - null Seconds place");
                            else
                                tempRepeater.add (it);
                        }
                    }
                    // Sorted with the same key as the dLAN list, so getGrouped can drop
                    // neighbouring duplicate names.
                    Collections.sort(tempRepeater, new Comparator<ProductFF>()
                    {
                        @Override
                        public int compare(ProductFF o1, ProductFF o2) {
                            String s = (o1.L1 +o1.L2).replace("cyrazo ", "");
                            String t = (o2.L1 +o2.L2).replace("cyrazo ", "");
                            return s.toLowerCase().compareTo(t.toLowerCase());
                        }
                    });
                }
            }
            catch(JSONException e)
            {
                tempRepeater.clear();
            }
            m_listProducts.addAll(tempRepeater);
        }

        LogUtils.info("ProductsFF load duration: "+(System.currentTimeMillis()-start));
    }

    /**
     * Null input, or a length other than 4 or 5, gives null. A four-character code gets a leading
     * zero, so "8013" is searched as "08013". The scan is linear and case-sensitive, and it
     * returns the first match in Magic, Mesh, dLAN, Repeater order.
     */
    public ProductFF Get(final String ffToCompareWith)
    {
        if(ffToCompareWith==null)
        {
            FirebaseCrashlytics.getInstance().setCustomKey("ProductFF->Get", "FF is null");
            return null;
        }

        int ffLength = ffToCompareWith.length();
        if(ffLength < 4 || ffLength > 5)
        {
            FirebaseCrashlytics.getInstance().setCustomKey("ProductFF->Get", "(ffLength < 4) || (ffLength > 5) -->>FF="+ffToCompareWith);
            return null;
        }

        String ff = (ffLength==4)? ("0"+ffToCompareWith) : ffToCompareWith;
        for(ProductFF it : m_listProducts)
        {
            if(it==null)
                continue;
            if(ff.compareTo(it.FF)==0)
                return it;
        }
        // Records the list size with the padded code, so a code that is simply absent can be told
        // apart from an empty catalogue.
        FirebaseCrashlytics.getInstance().setCustomKey("ProductFF->Get", "Search in " + m_listProducts.size() +  ". ProductsProduct not found for FF="+ff);
        return null;
    }

    /**
     * Keeps entries of the given type. The mesh flag filters only Magic entries and is ignored for
     * other types. An entry is dropped when its Name equals, ignoring case, the last entry kept,
     * so names A, a, B, A give A, B, A: only neighbours merge.
     */
    public List<ProductFF> getGrouped(Constants.ProductType type, boolean mesh) {

        List<ProductFF> results = new ArrayList<>();
        ProductFF lastProduct = null;
        for (ProductFF productFF : m_listProducts) {

            if (productFF == null)
                continue;

            if (productFF.Type != type)
                continue;

            if ((productFF.Type == Constants.ProductType.Magic) && (productFF.Mesh != mesh))
                continue;

            if (lastProduct != null)
            {
                String first = productFF.Name;
                String second = lastProduct.Name;
                if (first.compareToIgnoreCase(second) == 0)
                    continue;
            }
            results.add(productFF);
            // Updated only for kept entries, so each name is compared with the previous result.
            lastProduct = productFF;
        }

        return results;
    }
}
