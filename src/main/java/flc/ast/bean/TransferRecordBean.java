/*
 * Holds one transfer record as a time string, an integer type and a list of SelectFileBean, filled
 * through the three-argument constructor or the setters.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TransferRecordBean {
    private String time;
    private int type;
    private List<SelectFileBean> list;

    /**
     * Leaves time and list null and type 0 until the setters run.
     */
    public TransferRecordBean() {
    }

    public TransferRecordBean(String time, int type, List<SelectFileBean> list) {
        this.time = time;
        this.type = type;
        this.list = list;
    }

    public List<SelectFileBean> getList() {
        return list;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setList(List<SelectFileBean> list) {
        this.list = list;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
