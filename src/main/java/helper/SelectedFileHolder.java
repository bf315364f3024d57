package helper;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.SelectFileBean;

/**
 * The items picked for sending, shared by the five tabs of the send screen.
 */
public final class SelectedFileHolder {
    /**
     * Created once when the class loads.
     */
    private static final SelectedFileHolder INSTANCE = new SelectedFileHolder();

    /**
     * One list for the whole process. Callers edit it directly and nothing here clears it.
     */
    public final List<SelectFileBean> selectFiles = new ArrayList<>();

    private SelectedFileHolder() {
    }

    public static SelectedFileHolder getInstance() {
        return INSTANCE;
    }
}
