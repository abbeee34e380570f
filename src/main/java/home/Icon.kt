package home

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.Icon as MIcon

/** Java-callable bridge (home.IconKt.Icon_ww6aTOc) to material's Icon, for the Java composable lambdas in home. */
@JvmName("Icon_ww6aTOc")
@Composable
fun Icon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) = MIcon(imageVector, contentDescription, modifier, tint)
