package nz.co.lorvario.toolkit.ui.branding;

/**
 * Maps a prompt key from an error settings file to its displayed text.
 */
public interface ErrorPromptMapper {

    String getPrompt(String key);
}
