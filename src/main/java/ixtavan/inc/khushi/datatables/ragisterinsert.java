/*
 * Wraps a single string, returnvalue, with a getter, a setter, a one-argument constructor and an
 * empty constructor that leaves it null.
 */
package ixtavan.inc.khushi.datatables;

public class ragisterinsert {
    String returnvalue;

    public String getReturnvalue() {
        return returnvalue;
    }

    public void setReturnvalue(String returnvalue) {
        this.returnvalue = returnvalue;
    }

    public ragisterinsert(String returnvalue){
        this.returnvalue=returnvalue;

    }
    public ragisterinsert(){

    }
    }
