// Stand-in for JEI's IJeiHelpers: hands out the GUI helper.
package mezz.jei.api.helpers;

public class IJeiHelpers {
    private final IGuiHelper guiHelper = new IGuiHelper();

    public IGuiHelper getGuiHelper() { return guiHelper; }
}
