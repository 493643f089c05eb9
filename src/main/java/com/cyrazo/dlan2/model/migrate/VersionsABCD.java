package com.cyrazo.dlan2.model.migrate;

//_____________________________________________________________________________

public class VersionsABCD {
    /**
     * Four-part dotted version; parts not given are 0.
     */
    private int A;
    private int B;
    private int C;
    private int D;

    //_____________________________________________________________________________
    public VersionsABCD(String SplitMe){
        String[] info = SplitMe.split("\\.");

        A = 0;
        if(info.length>0 && info[0]!=null){
            A = Integer.parseInt(info[0]);
            }

        B = 0;
        if(info.length>1 && info[1]!=null){
            B = Integer.parseInt(info[1]);
            }

        C = 0;
        if(info.length>2 && info[2]!=null){
            C = Integer.parseInt(info[2]);
            }

        D = 0;
        try {
            if(info.length>3 && info[3]!=null){
                D = Integer.parseInt(info[3]);
                }
            }
        catch (NumberFormatException e){
            D = 0;
            }
        }

    //_____________________________________________________________________________
    public VersionsABCD(int a, int b, int c, int d){
        A = a;
        B = b;
        C = c;
        D = d;
        }

    //_____________________________________________________________________________
    public boolean Same(VersionsABCD c){
        if(c==null){ return(false); }
        return(A==c.A && B==c.B && C==c.C && D==c.D);
        }

    //_____________________________________________________________________________
    public boolean NewerFound(VersionsABCD compare_to){
        // True only when compare_to is strictly higher, compared from A to D. Equal versions give
        // false.
        if(compare_to==null){ return(false); }

        if(compare_to.A>A){ return(true); }
        if(compare_to.A<A){ return(false); }

        if(compare_to.B>B){ return(true); }
        if(compare_to.B<B){ return(false); }

        if(compare_to.C>C){ return(true); }
        if(compare_to.C<C){ return(false); }

        return(compare_to.D>D);
        }

    //_____________________________________________________________________________
    public static boolean IsForUpdate(String ver){
        if(ver==null){ return(false); }

        if(ver.contains("7.8.3.24")){ return(true); }
        if(ver.contains("7.8.2.17")){ return(true); }
        if(ver.contains("7.8.1.9" )){ return(true); }
        if(ver.contains("7.8.0.5" )){ return(true); }
        if(ver.contains("7.8.0.4" )){ return(true); }

        return(false);
        }

    //_____________________________________________________________________________
    public boolean IsBefore7_8_3_0(){
        return(NewerFound(new VersionsABCD(7,8,3,0)));
        }

    //_____________________________________________________________________________

}
