package controls;

/** Makes the form controls (buttons, boxes) that the user draws onto a drawing; the host supplies it. */
public interface FormControlFactory
{
}
